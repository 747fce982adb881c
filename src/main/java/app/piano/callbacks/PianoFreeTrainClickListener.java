package app.piano.callbacks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;

/**
 * Each instance forwards clicks to one PianoFreeTrainActivity handler chosen by mode: 0 back, 1
 * song list, 2 add, 3 minus, 4 record.
 */
public final class PianoFreeTrainClickListener implements View.OnClickListener {
    public final int mode;
    public final PianoFreeTrainActivity activity;

    public PianoFreeTrainClickListener(PianoFreeTrainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PianoFreeTrainActivity act = this.activity;
        int currentMode = this.mode;
        switch (currentMode) {
            case 2:
                PianoFreeTrainActivity.onAddClick(act, v);
                break;
            case 3:
                PianoFreeTrainActivity.onMinusClick(act, v);
                break;
            case 4:
                PianoFreeTrainActivity.onRecordClick(act, v);
                break;
            case 1:
                PianoFreeTrainActivity.openSongList(act, v);
                break;
            case 0:
                PianoFreeTrainActivity.onBackClick(act, v);
                break;
            // Any mode outside 0 to 4 opens the recording list.
            default:
                PianoFreeTrainActivity.onRecListClick(act, v);
                break;
        }
    }
}
