/*
 * Finishes a falling note when its fall animation ends. In APPRECIATE mode it presses the note's
 * key on the keyboard and may schedule a follow-up after the note's length. In other modes it
 * scores a scoreable note that is still listed, by how near its top lies to the divider's hit
 * line. In both cases the note leaves the player's fall list and the player redraws.
 */
package com.valtaza.piano.lib.widget;

import app.piano.callbacks.DispatchRunnable;

import android.animation.Animator;

public final class NoteFallAnimatorListener implements Animator.AnimatorListener {
    public NoteFallAnimatorListener(FallingNote fallingNote) {
        this.fallingNote = fallingNote;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        FallingNote note = fallingNote;
        PianoSongPlayer pianoSongPlayer = note.player;

        if (pianoSongPlayer.mode == TrainMode.APPRECIATE) {
            pianoSongPlayer.pianoKeyBoard.fireKeyDown(note.keyCode);
            // In APPRECIATE mode the key is pressed at the end and the runnable is posted after
            // the note's duration in milliseconds; a note whose NoteOff is still to come is
            // released by PianoSongPlayer.noteOff.
            if (note.endTime >= 0) {
                pianoSongPlayer.postDelayed(new DispatchRunnable(this, 8), note.endTime - note.startTime);
            }
        } else {
            if (note.scoreable && pianoSongPlayer.noteFallList.contains(note)) {
                float y = note.bounds.top;
                int hitHeight = pianoSongPlayer.dividerView.getHeight();
                int hitTop = pianoSongPlayer.dividerView.getTop();
                // hitStandard is the note top that centres the note on the divider. For example,
                // with divider top 400, height 40 and note height 60, it is 20 + 400 - 30 = 390. A
                // top of 390 gives rate 1 and adds 1.0; a top of 195 gives rate 0.5 and adds 0.75.
                float hitStandard = hitHeight / 2 + hitTop - note.bounds.height() / 2.0F;
                float rate;
                if (y <= hitStandard) {
                    rate = y / hitStandard;
                } else {
                    rate = 1.0F - (y - hitStandard) / hitStandard;
                }
                float rate0 = rate * 0.5F + 0.5F;
                pianoSongPlayer.score += rate0 > 1.0F ? 1.0F : rate0;
            }
        }

        pianoSongPlayer.noteFallList.remove(note);
        pianoSongPlayer.invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public final FallingNote fallingNote;
}
