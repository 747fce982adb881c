package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * The 88 keys of a piano, codes 21 (A0) to 108 (C8) = MIDI note numbers, black keys over white ones. keyCount
 * white keys fill the width; the rest is reached by scrolling (move, checkMoveTo). Keys are drawn from the
 * bitmaps set on the keyboard, else with plain paint, and labelled with their note names. Every finger on a key
 * plays it through SoundManager.
 */
@Keep
public class PianoKeyBoard extends View {

    /** Told when the user presses or lets go of a key (not on fireKeyDown / fireKeyUp). */
    public interface OnKeyListener {
        void onKeyDown(int code);

        void onKeyUp(int code);
    }

    private static final int MIN_CODE = 21, MAX_CODE = 108;
    private static final int MIN_KEY_COUNT = 7;
    private static final String[] NAMES = {"C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B"};

    private final NoteSprite[] keys = new NoteSprite[MAX_CODE - MIN_CODE + 1];
    /** Key held by each finger, by pointer id. */
    private final SparseArray<NoteSprite> pointerKeys = new SparseArray<>();
    private final Paint keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int keyCount = 12;
    /** Scroll position: 0 shows the left end, 1 the right end. */
    private float ratio;
    private boolean releaseSoundWhenDetachWindow = true;
    private OnKeyListener keyListener;

    public PianoKeyBoard(Context context) {
        this(context, null);
    }

    public PianoKeyBoard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PianoKeyBoard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int code = MIN_CODE; code <= MAX_CODE; code++) {
            NoteSprite key = new NoteSprite(0, 0, 0);
            key.code = code;
            keys[code - MIN_CODE] = key;
        }
        keyPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /** Places the keys: white keys side by side, each black key centred on the edge between two white keys. */
    private void layoutKeys() {
        float w = getWidth() / (float) keyCount;
        float h = getHeight();
        int white = 0;
        for (NoteSprite key : keys) {
            if (PianoConst.isBlackKeyCode(key.code)) {
                key.bounds.set(white * w - w * 0.3f, 0, white * w + w * 0.3f, h * 0.6f);
            } else {
                key.bounds.set(white * w, 0, (white + 1) * w, h);
                white++;
            }
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutKeys();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getxOffset(), 0);
        for (NoteSprite key : keys) {
            if (!PianoConst.isBlackKeyCode(key.code)) {
                drawKey(canvas, key, false);
            }
        }
        for (NoteSprite key : keys) {
            if (PianoConst.isBlackKeyCode(key.code)) {
                drawKey(canvas, key, true);
            }
        }
        canvas.restore();
    }

    /** Pressed, else prompted (handled), else normal: its bitmap where one is set, else a plain key. */
    private void drawKey(Canvas canvas, NoteSprite key, boolean black) {
        Bitmap bmp = key.pressed ? key.getPressedBitmap() : key.handled ? key.getSelectedBitmap() : key.getNormalBitmap();
        if (bmp != null) {
            canvas.drawBitmap(bmp, null, key.bounds, key.paint);
        } else {
            keyPaint.setStyle(Paint.Style.FILL);
            keyPaint.setColor(key.pressed ? (black ? 0xFF555555 : 0xFFBBBBBB) : key.handled ? 0xFF79EAAF : (black ? Color.BLACK : Color.WHITE));
            canvas.drawRect(key.bounds, keyPaint);
            keyPaint.setStyle(Paint.Style.STROKE);
            keyPaint.setColor(0xFF333333);
            canvas.drawRect(key.bounds, keyPaint);
        }
        if (!black) {
            String name = NAMES[key.code % 12] + (key.code / 12 - 1);
            canvas.drawText(name, key.bounds.centerX(), key.bounds.bottom - textPaint.getTextSize(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                holdKey(event.getPointerId(index), keyAt(event.getX(index), event.getY(index)));
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    holdKey(event.getPointerId(i), keyAt(event.getX(i), event.getY(i)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                holdKey(event.getPointerId(index), null);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (int i = pointerKeys.size() - 1; i >= 0; i--) {
                    holdKey(pointerKeys.keyAt(i), null);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Key under a point of the view, black keys first; null where there is none. */
    private NoteSprite keyAt(float x, float y) {
        float cx = x - getxOffset();
        for (NoteSprite key : keys) {
            if (PianoConst.isBlackKeyCode(key.code) && key.bounds.contains(cx, y)) {
                return key;
            }
        }
        for (NoteSprite key : keys) {
            if (!PianoConst.isBlackKeyCode(key.code) && key.bounds.contains(cx, y)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Puts the finger on key (null = lifted): the key it held is released unless another finger holds it, and
     * the new key is pressed with its sound unless another finger already holds it.
     */
    private void holdKey(int pointerId, NoteSprite key) {
        NoteSprite old = pointerKeys.get(pointerId);
        if (old == key) {
            return;
        }
        pointerKeys.remove(pointerId);
        if (old != null && pointerKeys.indexOfValue(old) < 0) {
            old.setPressedAndPlay(false, false);
            if (keyListener != null) {
                keyListener.onKeyUp(old.code);
            }
        }
        if (key != null) {
            boolean held = pointerKeys.indexOfValue(key) >= 0;
            pointerKeys.put(pointerId, key);
            if (!held) {
                key.setPressedAndPlay(true, true);
                if (keyListener != null) {
                    keyListener.onKeyDown(key.code);
                }
            }
        }
        invalidate();
    }

    /** Presses a key with its sound, as a falling note does; the key listener is not told. */
    public void fireKeyDown(int code) {
        KeyNote key = getKeyByKeycode(code);
        if (key != null) {
            key.setPressedAndPlay(true, true);
            invalidate();
        }
    }

    /** Releases a key pressed by fireKeyDown; the key listener is not told. */
    public void fireKeyUp(int code) {
        KeyNote key = getKeyByKeycode(code);
        if (key != null) {
            key.setPressedAndPlay(false, false);
            invalidate();
        }
    }

    /** The key of a code, null outside 21..108. */
    public KeyNote getKeyByKeycode(int code) {
        return code < MIN_CODE || code > MAX_CODE ? null : keys[code - MIN_CODE];
    }

    /** White keys on screen, kept within 7..52; may be set before layout. */
    public void setKeyCount(int keyCount) {
        this.keyCount = Math.max(MIN_KEY_COUNT, Math.min(PianoConst.WHITEKEY_CODE.length, keyCount));
        layoutKeys();
    }

    public int getKeyCount() {
        return keyCount;
    }

    /** Part of the keyboard on screen: keyCount / 52. */
    public float getRatioKeyCountInScreen() {
        return keyCount / (float) PianoConst.WHITEKEY_CODE.length;
    }

    /** Scrolls to ratio (0 = left end, 1 = right end); NaN (a scroll bar as wide as its track) is 0. */
    public void move(float ratio) {
        this.ratio = ratio > 0 ? Math.min(1, ratio) : 0;
        invalidate();
    }

    /**
     * Scrolls the key of code to the middle (as far as the ends allow) when it is not fully on screen; true
     * when the keyboard moved.
     */
    public boolean checkMoveTo(int code) {
        KeyNote key = getKeyByKeycode(code);
        float range = getKeyBoardContentWidth() - getKeyBoardWidth();
        float offset = getxOffset();
        if (key == null || range <= 0
                || (key.bounds.left + offset >= 0 && key.bounds.right + offset <= getKeyBoardWidth())) {
            return false;
        }
        float newOffset = Math.max(-range, Math.min(0, getKeyBoardWidth() / 2 - key.bounds.centerX()));
        ratio = -newOffset / range;
        invalidate();
        return newOffset != offset;
    }

    /** Horizontal scroll in px, at most 0: screen x = keyboard x + xOffset. */
    public float getxOffset() {
        return -ratio * Math.max(0, getKeyBoardContentWidth() - getKeyBoardWidth());
    }

    /** Width of all 52 white keys. */
    public float getKeyBoardContentWidth() {
        return getWidth() / (float) keyCount * PianoConst.WHITEKEY_CODE.length;
    }

    /** Width on screen. */
    public float getKeyBoardWidth() {
        return getWidth();
    }

    public void setKeyListener(OnKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    /** Whether leaving the window releases SoundManager's pool (default true). */
    public void setReleaseSoundWhenDetachWindow(boolean releaseSoundWhenDetachWindow) {
        this.releaseSoundWhenDetachWindow = releaseSoundWhenDetachWindow;
    }

    public void setBlackKeyDrawable(BitmapDrawable drawable) {
        setKeyBitmap(true, false, drawable);
    }

    public void setBlackKeyPressedDrawable(BitmapDrawable drawable) {
        setKeyBitmap(true, true, drawable);
    }

    public void setWhiteKeyDrawable(BitmapDrawable drawable) {
        setKeyBitmap(false, false, drawable);
    }

    public void setWhiteKeyPressedDrawable(BitmapDrawable drawable) {
        setKeyBitmap(false, true, drawable);
    }

    private void setKeyBitmap(boolean black, boolean pressed, BitmapDrawable drawable) {
        Bitmap bmp = drawable == null ? null : drawable.getBitmap();
        for (NoteSprite key : keys) {
            if (PianoConst.isBlackKeyCode(key.code) == black) {
                if (pressed) {
                    key.pressedBitmap = bmp;
                } else {
                    key.normalBitmap = bmp;
                }
            }
        }
        invalidate();
    }

    /** Colour of the key labels. */
    public void setPronuncTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Size of the key labels, in px. */
    public void setPronuncTextDimension(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        SoundManager.getInstance().init(getContext().getApplicationContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseSoundWhenDetachWindow) {
            SoundManager.getInstance().release();
        }
    }
}
