/*
 * Holds the state of one note falling toward the keyboard: its key, the rectangle the update
 * listener moves, its start and end times, and whether its landing may add to the score.
 */
package com.valtaza.piano.lib.widget;

import android.animation.ValueAnimator;
import android.graphics.RectF;

public final class FallingNote {

    public final PianoSongPlayer player;
    public ValueAnimator animator;
    public final int keyCode;
    public long startTime;
    /** Ms of the note's NoteOff; -1 until it has come. */
    public long endTime = -1;
    public final boolean isLow;
    public final RectF bounds;
    public boolean scoreable;

    public FallingNote(PianoSongPlayer player, int keyCode, boolean isLow, RectF bounds) {
        this.player = player;
        this.scoreable = false;
        this.keyCode = keyCode;
        this.isLow = isLow;
        this.bounds = bounds;
    }
}
