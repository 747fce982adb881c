/*
 * Writes each checked-state change of a compound button straight into the shared StaffManager as
 * its show-prompt setting.
 */
package app.piano.callbacks;

import android.widget.CompoundButton;

import com.valtaza.piano.lib.model.StaffManager;

public final class PromptCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
        StaffManager.getInstance().setShowPrompt(isChecked);
    }
}
