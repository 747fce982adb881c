/*
 * Dispatches clicks on the free-training screen to PianoFreeTrainActivity's static handlers,
 * passing the activity kept from construction. Mode 0 is back, 1 the song list, 2 add, 3 minus and
 * 4 record. Any other value opens the recording list.
 */
package app.piano.callbacks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;

public final class PianoFreeTrainClickListener implements View.OnClickListener {
    public final int mode;
    public final PianoFreeTrainActivity activity;

    public PianoFreeTrainClickListener(PianoFreeTrainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 2:
                PianoFreeTrainActivity.onAddClick(activity, v);
                break;
            case 3:
                PianoFreeTrainActivity.onMinusClick(activity, v);
                break;
            case 4:
                PianoFreeTrainActivity.onRecordClick(activity, v);
                break;
            case 1:
                PianoFreeTrainActivity.openSongList(activity, v);
                break;
            case 0:
                PianoFreeTrainActivity.onBackClick(activity, v);
                break;
            // An unexpected mode therefore opens the recording list rather than doing nothing.
            default:
                PianoFreeTrainActivity.onRecListClick(activity, v);
                break;
        }
    }
}
