package cleanup;

import com.blankj.utilcode.util.U_2;
import com.valtaza.piano.lib.ui.StaffExerciseFragment;
import com.valtaza.piano.lib.widget.FallingNote;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSongPlayer;
import com.valtaza.piano.lib.widget.TrainMode;

import app.callback2.RequestCallback;

import flc.ast.activity.SplashActivity;
import flc.ast.fragment.ScoreFragment;

import java.util.List;

import record.CleanListener;

/**
 * One callback for several owners, chosen by kind: 0 the splash is done (SplashActivity), 3 a key
 * press on the staff exercise (StaffExerciseFragment), 4 CleanDialog's owner (CollectionActivity),
 * 6 a page of ScoreFragment's hot list, 9 a key press while practising (PianoSongPlayer).
 */
public final class CollectionCleanCallback implements PianoKeyBoard.OnKeyListener, RequestCallback, CleanListener {
    public final int kind;
    /** The target of every kind; CleanDialog reads it under this name. */
    public final Object activity;

    public CollectionCleanCallback(Object target, int kind) {
        this.activity = target;
        this.kind = kind;
    }

    public void onComplete() {
        if (kind == 0) {
            SplashActivity.goHome((SplashActivity) activity);
        }
    }

    @Override
    public void onKeyDown(int code) {
        if (kind == 3) {
            ((StaffExerciseFragment) activity).mDataBinding.staffView.pressKey(code);
        } else if (kind == 9) {
            // A press in practice mode hits the first falling note of that key: cancelling its
            // fall scores it by its height and removes it (NoteFallAnimatorListener).
            PianoSongPlayer player = (PianoSongPlayer) activity;
            if (player.getMode() == TrainMode.PRACTICE) {
                for (FallingNote note : player.noteFallList) {
                    if (note.keyCode == code && note.animator != null) {
                        note.scoreable = true;
                        note.animator.cancel();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onKeyUp(int code) {
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        if (kind != 6) {
            return;
        }
        ScoreFragment fragment = (ScoreFragment) activity;
        if (!success) {
            U_2.b(msg);
        } else if (data != null && !((List) data).isEmpty()) {
            ScoreFragment.getScoreHotAdapter(fragment).setList((List) data);
        } else if (!ScoreFragment.getScoreHotAdapter(fragment).getData().isEmpty()) {
            // Past the last page: start again at the first (an empty first page stays empty).
            ScoreFragment.resetPage(fragment);
            ScoreFragment.loadHotSongData(fragment);
        }
    }
}
