/*
 * Keeps the training screen's song progress bar and keyboard in step. A progress change moves the
 * keyboard, and a keyboard move moves the progress bar, each through a static method on the
 * activity that takes the same ratio.
 */
package app.callback;

import flc.ast.activity.PianoTrainActivity;

import com.valtaza.piano.lib.widget.KeyBoardListener;
import com.valtaza.piano.lib.widget.SongProgressListener;

public final class PianoTrainWidgetListener implements SongProgressListener, KeyBoardListener {
    public final PianoTrainActivity activity;

    public PianoTrainWidgetListener(PianoTrainActivity pianoTrainActivity) {
        this.activity = pianoTrainActivity;
    }

    @Override // com.valtaza.piano.lib.widget.SongProgressListener
    public void onProgressChanged(float ratio) {
        PianoTrainActivity.movePianoKeyBoard(this.activity, ratio);
    }

    @Override // com.valtaza.piano.lib.widget.KeyBoardListener
    public void onPianoMove(float ratio) {
        PianoTrainActivity.moveProgressTo(this.activity, ratio);
    }
}
