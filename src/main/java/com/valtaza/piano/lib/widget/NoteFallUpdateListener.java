/*
 * On each animation frame, moves the note's rectangle to the animated top while keeping its fixed
 * height. It then asks the player view to redraw, so the drawn note follows the animator.
 */
package com.valtaza.piano.lib.widget;

import android.animation.ValueAnimator;
import android.graphics.RectF;

public final class NoteFallUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public NoteFallUpdateListener(FallingNote fallingNote, float height) {
        this.fallingNote = fallingNote;
        this.height = height;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float newTop = (Float) animator.getAnimatedValue();
        RectF rectF = this.fallingNote.bounds;
        rectF.top = newTop;
        rectF.bottom = newTop + height;
        this.fallingNote.player.invalidate();
    }

    public final FallingNote fallingNote;
    public final float height;
}
