package app.piano.callbacks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoSongTrainActivity;

/**
 * Each instance forwards clicks to one PianoSongTrainActivity handler chosen by mode: 0 back, 1
 * replay, 2 switch mode, 3 more keys, 4 fewer keys, 5 train mode, 6 play again.
 */
public final class SongTrainClickListener implements View.OnClickListener {
    public final int mode;
    public final PianoSongTrainActivity activity;

    public SongTrainClickListener(PianoSongTrainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PianoSongTrainActivity act = this.activity;
        int currentMode = this.mode;
        switch (currentMode) {
            case 0:
                PianoSongTrainActivity.onBackClick(act, v);
                break;
            case 1:
                PianoSongTrainActivity.onReplayClick(act, v);
                break;
            case 2:
                PianoSongTrainActivity.onSwitchModeClick(act, v);
                break;
            case 3:
                PianoSongTrainActivity.increaseKeyCount(act, v);
                break;
            case 4:
                PianoSongTrainActivity.decreaseKeyCount(act, v);
                break;
            case 5:
                PianoSongTrainActivity.onTrainModeClick(act, v);
                break;
            case 6:
                PianoSongTrainActivity.onPlayAgainClick(act, v);
                break;
            // Any mode above 6 moves to the next song.
            default:
                PianoSongTrainActivity.nextSong(act, v);
                break;
        }
    }
}
