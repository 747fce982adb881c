/*
 * Dispatches clicks on the song training screen to PianoSongTrainActivity's static handlers,
 * passing the activity kept from construction. Modes 0 to 6 map to back, replay, switch mode,
 * increase key count, decrease key count, train mode and play again. Any other mode goes to the
 * next song.
 */
package app.piano.callbacks;

import android.view.View;

import com.valtaza.piano.lib.ui.PianoSongTrainActivity;

public final class SongTrainClickListener implements View.OnClickListener {
    public final int mode;
    public final PianoSongTrainActivity activity;

    public SongTrainClickListener(PianoSongTrainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PianoSongTrainActivity.onBackClick(activity, v);
                break;
            case 1:
                PianoSongTrainActivity.onReplayClick(activity, v);
                break;
            case 2:
                PianoSongTrainActivity.onSwitchModeClick(activity, v);
                break;
            case 3:
                PianoSongTrainActivity.increaseKeyCount(activity, v);
                break;
            case 4:
                PianoSongTrainActivity.decreaseKeyCount(activity, v);
                break;
            case 5:
                PianoSongTrainActivity.onTrainModeClick(activity, v);
                break;
            case 6:
                PianoSongTrainActivity.onPlayAgainClick(activity, v);
                break;
            // Modes above 6 or below 0 all land here, so a new button needs its own case before
            // default.
            default:
                PianoSongTrainActivity.nextSong(activity, v);
                break;
        }
    }
}
