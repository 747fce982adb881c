/*
 * Forwards a PianoRenameDialog button click to the dialog's static handlers, passing the dialog
 * kept at construction. Mode 0 calls the cancel handler and any other mode calls the confirm
 * handler.
 */
package app.piano.callbacks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoRenameDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PianoRenameDialog dialog;

    public DialogClickListener(PianoRenameDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                PianoRenameDialog.onCancelClick(this.dialog, v);
                break;
            default:
                PianoRenameDialog.onConfirmClick(this.dialog, v);
                break;
        }
    }
}
