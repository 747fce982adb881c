/*
 * Forwards a click on a BeatTrainRetDialog view to one of two static handlers on that dialog,
 * chosen by the action code fixed at construction.
 */
package app.ui.clicks;

import android.view.View;

import com.valtaza.beat.lib.ui.BeatTrainRetDialog;

public final class BeatTrainRetClickListener implements View.OnClickListener {
    public final int action;
    public final BeatTrainRetDialog dialog;

    public BeatTrainRetClickListener(BeatTrainRetDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to b; every other value, including negatives, goes to a.
        switch (this.action) {
            case 0:
                BeatTrainRetDialog.b(this.dialog, view);
                return;
            default:
                BeatTrainRetDialog.a(this.dialog, view);
                return;
        }
    }
}
