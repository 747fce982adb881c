/*
 * Holds an integer kind and an untyped target, and run() casts the target to the type that kind
 * expects before making one call on it. A kind paired with a target of another type therefore
 * fails with ClassCastException only when run() executes. Both fields are final, so the action is
 * fixed at construction. The two-argument constructor accepts any kind, while the AstComponent
 * constructor always yields kind 10, which calls execute() on the component.
 */
package app.piano.callbacks;

import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.valtaza.piano.lib.ui.PianoSongTrainActivity;
import com.valtaza.piano.lib.ui.StaffExerciseFragment;
import com.valtaza.piano.lib.widget.FallingNote;
import com.valtaza.piano.lib.widget.NoteFallAnimatorListener;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

import f.B_2;
import f.D;
import f.z_2;

import flc.ast.AstComponent;
import flc.ast.activity.PianoTrainActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

// Runs one of several deferred actions, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * The boolean is never read; it only gives this constructor a signature distinct from the
     * (Object, int) one, and it fixes kind at 10.
     */
    public DispatchRunnable(AstComponent target, boolean _marker) {
        this.kind = 10;
        this.target = target;
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 to 11 but 3 and 4 each have their own case; any other value does nothing.
        switch (kind) {
            case 0: {
                PianoSongTrainActivity.showFinishDialog((PianoSongTrainActivity) target);
                break;
            }
            case 1: {
                StaffExerciseFragment.nextExercise((StaffExerciseFragment) target);
                break;
            }
            case 2: {
                PianoTrainActivity.showFinishDialogIfActive((PianoTrainActivity) target);
                break;
            }
            case 5: {
                InputConfirmPopupView.a((InputConfirmPopupView) target);
                break;
            }
            case 6: {
                XPopupUtils.a((Runnable) target);
                break;
            }
            case 7: {
                PianoSongPlayer.postAddPianoKeyBoard((PianoSongPlayer) target);
                break;
            }
            case 8: {
                NoteFallAnimatorListener listener = (NoteFallAnimatorListener) target;
                FallingNote fallingNote = listener.fallingNote;
                fallingNote.player.pianoKeyBoard.fireKeyUp(fallingNote.keyCode);
                break;
            }
            case 9: {
                // Reads field d of the target, and when it is null nothing is dispatched.
                // Otherwise a non-null value in its field a goes to every entry of the target's
                // list a; if a is null, the Throwable in field b goes to every entry of list b.
                D task = (D) target;
                B_2 result = task.d;
                if (result != null) {
                    Object value = result.a;
                    if (value != null) {
                        // The list is copied while the target's monitor is held, so count stays
                        // fixed even if a called entry adds to or removes from the original list.
                        synchronized (task) {
                            ArrayList clone = new ArrayList(task.a);
                            int count = clone.size();
                            for (int i = 0; i < count; i++) {
                                z_2 successListener = (z_2) clone.get(i);
                                successListener.onResult(value);
                            }
                        }
                    } else {
                        Throwable exception = result.b;
                        synchronized (task) {
                            ArrayList clone2 = new ArrayList(task.b);
                            // When list b has no entries, the Throwable is logged with a message
                            // instead of being dropped silently.
                            if (clone2.isEmpty()) {
                                r.b.c("Lottie encountered an error but no failure listener was added:", exception);
                            } else {
                                int count = clone2.size();
                                for (int i = 0; i < count; i++) {
                                    z_2 failureListener = (z_2) clone2.get(i);
                                    failureListener.onResult(exception);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 10: {
                ((AstComponent) target).execute();
                break;
            }
            case 11: {
                ((Disposable) target).dispose();
                break;
            }
        }
    }
}
