package com.valtaza.beat.lib.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the bar's beats as a row of dots and fills the current one, the first beat in its own
 * colour. setCurrentBeat(int) is called as beats come; the bar length follows the settings through
 * getBeatSetListener().
 */
public class BeatView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BeatSettingManager.IListener mBeatSetListener =
            () -> setBeats(BeatSettingManager.getInstance().getBeats());
    private int mBeats = 4;
    private int mCurrentBeat = -1;

    public BeatView(Context context) {
        super(context);
    }

    public BeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeatSettingManager.IListener getBeatSetListener() {
        return mBeatSetListener;
    }

    public void setBeats(int beats) {
        mBeats = beats;
        mCurrentBeat = -1;
        invalidate();
    }

    /** Highlights beat index of the bar; -1 highlights none. */
    public void setCurrentBeat(int index) {
        mCurrentBeat = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / mBeats;
        float radius = Math.min(cell, getHeight()) * 0.35f;
        for (int i = 0; i < mBeats; i++) {
            if (i != mCurrentBeat) {
                mPaint.setColor(0xFFD8D8D8);
            } else {
                mPaint.setColor(i == 0 ? 0xFFFF5A36 : 0xFFFFA726);
            }
            canvas.drawCircle(cell * (i + 0.5f), getHeight() / 2f, radius, mPaint);
        }
    }
}
