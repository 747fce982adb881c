/*
 * Draws a draggable thumb bitmap across the view's width and maps its position to a 0..1 progress
 * ratio. The thumb rectangle is created only in onSizeChanged, so moveTo and onDraw do nothing
 * until the view has been laid out. Touches move the thumb and report the new ratio to the
 * listener. moveTo sets the position from outside without notifying the listener. The thumb's
 * width is the view width times ratioKeyCountInScreen.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.h_2;
import com.valtaza.piano.lib.R;

@Keep
public class PianoSeekBar extends View
{
    private Bitmap bmpThumb;
    private Paint paint;

    /**
     * Thumb bounds in view coordinates. It stays null until the first size change, which is how
     * moveTo and onDraw detect that layout has not happened yet.
     */
    private RectF rectDestThumb;

    /**
     * Thumb width as a fraction of the view width. The default is 12 divided by the number of
     * white key codes, so more codes make a narrower thumb.
     */
    private float ratioKeyCountInScreen = 12f / PianoConst.WHITEKEY_CODE.length;

    private SongProgressListener progressChangeListener;

    public PianoSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PianoSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PianoSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // The thumb drawable comes from index 0 of attrIdsSingle and falls back to the bundled
        // ic_myp_seek_bar_thumb. The array is recycled once it has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.attrIdsSingle);
        Drawable drawable = array.getDrawable(0);
        if (null == drawable) {
            drawable = getResources().getDrawable(R.drawable.ic_myp_seek_bar_thumb);
        }
        bmpThumb = h_2.k(drawable);
        array.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * The first call places the thumb at the left edge at full view height. Later calls keep the
     * left edge, recompute only the width, and shift the thumb back if it would overflow. For
     * example, width 800, ratio 0.25 and left 700 give right 900, which is clamped to 800 with
     * left 600.
     */
    private void calRectDestThumb() {
        if (null == rectDestThumb) {
            rectDestThumb = new RectF();
            rectDestThumb.left = 0;
            rectDestThumb.right = rectDestThumb.left + getWidth() * ratioKeyCountInScreen;
            rectDestThumb.top = 0;
            rectDestThumb.bottom = getHeight();
        }
        else {
            rectDestThumb.right = rectDestThumb.left + getWidth() * ratioKeyCountInScreen;
            if (rectDestThumb.right > getWidth()) {
                rectDestThumb.right = getWidth();
                rectDestThumb.left = rectDestThumb.right - getWidth() * ratioKeyCountInScreen;
            }
        }
        invalidate();
    }

    /**
     * Centres the thumb on the touch x, clamps it inside the view and reports left / (width -
     * thumbWidth). With width 800 and thumb 200, a touch at 150 gives left 50 and progress 50/600
     * ≈ 0.083. A touch at 50 gives left -50, which is clamped to 0.
     */
    private void handleTouch(float xTouch, float yTouch) {
        float thumbWidth = rectDestThumb.width();
        rectDestThumb.left = xTouch - thumbWidth / 2;
        if (rectDestThumb.left < 0) {
            rectDestThumb.left = 0;
        }
        else if (rectDestThumb.left + thumbWidth > getWidth()) {
            rectDestThumb.left = getWidth() - thumbWidth;
        }
        rectDestThumb.right = rectDestThumb.left + thumbWidth;
        invalidate();
        if (null != progressChangeListener) {
            float ratio = rectDestThumb.left / (getWidth() - thumbWidth);
            progressChangeListener.onProgressChanged(ratio);
        }
    }

    /**
     * Places the thumb from a ratio clamped to 0..1, using the inverse of handleTouch's mapping. A
     * call made before the first size change is dropped, not remembered.
     */
    public void moveTo(float ratio) {
        if (ratio < 0)
            ratio = 0;
        else if (ratio > 1)
            ratio = 1;

        if (null == rectDestThumb)
            return;

        float thumbWidth = rectDestThumb.width();
        rectDestThumb.left = (getWidth() - thumbWidth) * ratio;
        rectDestThumb.right = rectDestThumb.left + thumbWidth;
        // This is reachable only when the thumb is wider than the view, where (width - thumbWidth)
        // is negative.
        if (rectDestThumb.right > getWidth()) {
            rectDestThumb.right = getWidth();
            rectDestThumb.left = rectDestThumb.right - thumbWidth;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A null source rect scales the whole bitmap into the thumb bounds.
        if (null != rectDestThumb)
            canvas.drawBitmap(bmpThumb, null, rectDestThumb, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        calRectDestThumb();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move are consumed so the view keeps receiving the gesture. Up moves the thumb
        // one last time and then returns whatever the superclass decides.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handleTouch(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                handleTouch(event.getX(), event.getY());
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setProgressChangeListener(SongProgressListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public void setRatioKeyCountInScreen(float ratioKeyCountInScreen) {
        // An unchanged ratio skips the rebuild. Before layout, when the width is 0, only the value
        // is stored and onSizeChanged applies it later.
        if (this.ratioKeyCountInScreen == ratioKeyCountInScreen)
            return;

        this.ratioKeyCountInScreen = ratioKeyCountInScreen;
        if (getWidth() > 0) {
            calRectDestThumb();
        }
    }
}
