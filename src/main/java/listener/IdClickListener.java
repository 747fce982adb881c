/*
 * Ties a delete confirmation to one file. On a click, and only for kind 1, it hands the fragment,
 * that file and the clicked view to PianoRecFragment.performDeleteConfirm.
 */
package listener;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoRecFragment;

import java.io.File;

/**
 * Confirm button of PianoRecFragment's delete dialog (kind 1): deletes file and drops its row.
 */
public final class IdClickListener implements View.OnClickListener {
    public final int kind;
    public final PianoRecFragment fragment;
    public final File file;

    public IdClickListener(int kind, PianoRecFragment fragment, File file) {
        this.kind = kind;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // Any other kind ignores the click.
        if (kind == 1) {
            PianoRecFragment.performDeleteConfirm(fragment, file, view);
        }
    }
}
