/*
 * Sends clicks to a StaffExerciseFragment: kind 0 calls its back-click handler and every other
 * kind calls its settings handler, each with the clicked view.
 */
package app.piano.callbacks;

import android.view.View;

import com.valtaza.piano.lib.ui.StaffExerciseFragment;

public final class StaffClickListener implements View.OnClickListener {
    public final int kind;
    public final StaffExerciseFragment fragment;

    public StaffClickListener(StaffExerciseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) StaffExerciseFragment.onBackClick(fragment, v);
        else StaffExerciseFragment.onSettingClick(fragment, v);
    }
}
