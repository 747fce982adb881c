/*
 * Styles the piano keyboard once the view reports it has been added, and ties it to the rest of
 * the training screen. The progress bar gets the share of keys shown on screen, and the key images
 * and pronunciation text get this screen's look. A song that is already loaded then starts.
 */
package app.callback;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.AddPianoListener;

import flc.ast.R;
import flc.ast.activity.PianoTrainActivity;
import flc.ast.databinding.ActivityPianoTrainBinding;

import record.AppreciateListener;
import record.PracticeListener;

public final class PianoTrainKeyBoardSetup implements AddPianoListener, AppreciateListener, PracticeListener {
    public final PianoTrainActivity activity;

    public PianoTrainKeyBoardSetup(PianoTrainActivity pianoTrainActivity) {
        this.activity = pianoTrainActivity;
    }

    @Override // com.valtaza.piano.lib.widget.AddPianoListener
    public void onPianoAdded(PianoKeyBoard pianoKeyBoard) {
        // The key ratio is copied first, so the progress bar's scale matches the keyboard that was
        // just built.
        PianoTrainActivity pianoTrainActivity = this.activity;
        ((ActivityPianoTrainBinding) pianoTrainActivity.mDataBinding).keyBoardProgress.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
        // Each drawable must be a bitmap resource, or the BitmapDrawable cast throws
        // ClassCastException.
        pianoKeyBoard.setBlackKeyDrawable((BitmapDrawable) pianoTrainActivity.getResources().getDrawable(R.drawable.g_piano_key_drawable));
        pianoKeyBoard.setBlackKeyPressedDrawable((BitmapDrawable) pianoTrainActivity.getResources().getDrawable(R.drawable.g_piano_pressed_drawable));
        pianoKeyBoard.setWhiteKeyDrawable((BitmapDrawable) pianoTrainActivity.getResources().getDrawable(R.drawable.g_piano_white_key));
        pianoKeyBoard.setWhiteKeyPressedDrawable((BitmapDrawable) pianoTrainActivity.getResources().getDrawable(R.drawable.g_piano_white_pressed));
        // The pronunciation text gets a fixed colour and a size of 24.
        pianoKeyBoard.setPronuncTextColor(Color.parseColor("#7B1904"));
        pianoKeyBoard.setPronuncTextDimension(24.0f);
        // A song loaded before the keyboard existed starts now; a running one goes on.
        if (PianoTrainActivity.getMidiProcessor(pianoTrainActivity) != null) {
            PianoTrainActivity.getMidiProcessor(pianoTrainActivity).start();
        }
    }
}
