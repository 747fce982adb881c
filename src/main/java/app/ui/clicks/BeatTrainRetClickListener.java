package app.ui.clicks;

import android.view.View;

import com.valtaza.beat.lib.ui.BeatTrainRetDialog;

public final class BeatTrainRetClickListener implements View.OnClickListener {
    public final int action;
    public final BeatTrainRetDialog dialog;

    public BeatTrainRetClickListener(BeatTrainRetDialog beatTrainRetDialog, int i) {
        this.action = i;
        this.dialog = beatTrainRetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only action 0 is singled out; every other value runs the second handler.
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
