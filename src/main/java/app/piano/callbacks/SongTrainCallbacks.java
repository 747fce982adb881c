/*
 * Relays three widget callbacks to static methods of one PianoSongTrainActivity. A piano move
 * ratio goes to moveScrollBar, a progress ratio goes to movePianoKeyBoard, and a newly added
 * keyboard goes to syncScrollRatio. Ratios pass through unchanged, and the class holds no state
 * besides the activity.
 */
package app.piano.callbacks;

import com.valtaza.piano.lib.ui.PianoSongTrainActivity;
import com.valtaza.piano.lib.widget.KeyBoardListener;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.SongProgressListener;
import com.valtaza.piano.lib.widget.AddPianoListener;

public final class SongTrainCallbacks implements SongProgressListener, KeyBoardListener, AddPianoListener {
    public final PianoSongTrainActivity activity;

    public SongTrainCallbacks(PianoSongTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPianoMove(float ratio) {
        PianoSongTrainActivity.moveScrollBar(activity, ratio);
    }

    @Override
    public void onProgressChanged(float ratio) {
        PianoSongTrainActivity.movePianoKeyBoard(activity, ratio);
    }

    @Override
    public void onPianoAdded(PianoKeyBoard pianoKeyBoard) {
        PianoSongTrainActivity.syncScrollRatio(activity, pianoKeyBoard);
    }
}
