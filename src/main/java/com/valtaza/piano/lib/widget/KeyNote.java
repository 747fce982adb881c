/*
 * Base for a drawable piano key. It owns the key's rectangle and anti-aliased paint, and leaves
 * the bitmaps, label and position to subclasses. When the pressed state changes, it plays or stops
 * the key's sound through the pool from SoundManager.getInstance().
 */
package com.valtaza.piano.lib.widget;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.media.SoundPool;

/**
 * 按键音符
 */
public abstract class KeyNote {
    public final RectF bounds;
    public final Paint paint;
    public boolean pressed;
    public boolean handled = false;
    public int code;
    /**
     * Stream id from the last press that sounded. A new press overwrites it, so only this key's
     * latest stream can be stopped.
     */
    private int streamId;

    public KeyNote(float left, float right, float bottom) {
        // Top is fixed at 0; only left, right and bottom come from the caller.
        bounds = new RectF(left, 0, right, bottom);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    public abstract Paint getPaint();

    public abstract Bitmap getNormalBitmap();

    public abstract String getLabel();

    public abstract PointF getPosition();

    public abstract Bitmap getPressedBitmap();

    public abstract Bitmap getSelectedBitmap();

    /**
     * Every call clears handled. A press with sound plays sample code-20; any other call stops
     * the stream that press started. Nothing happens to sound while the pool is null.
     */
    public final void setPressedAndPlay(boolean pressed, boolean playSound) {
        this.pressed = pressed;
        this.handled = false;
        if (playSound && pressed) {
            // Sample ids are offset from key codes by 20, so code 21 plays sample 1.
            int id = code - 20;
            SoundPool soundPool = SoundManager.getInstance().soundPool;
            if (soundPool != null) {
                streamId = soundPool.play(id, 1.0F, 1.0F, 0, 0, 1.0F);
            }
        } else {
            //将上次按压这个键的音乐停止
            SoundPool soundPool = SoundManager.getInstance().soundPool;
            if (soundPool != null) {
                soundPool.stop(streamId);
            }
        }
    }
}
