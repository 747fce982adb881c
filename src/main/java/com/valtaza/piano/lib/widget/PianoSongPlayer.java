/*
 * Hosts a piano keyboard in the lower part of the view with a white divider line above it, and
 * animates note bitmaps that fall from the top toward the divider or the keys. The keyboard and
 * divider are built only after a size change, so noteOn shows nothing until then. noteOn creates a
 * FallingNote, records it per key code and in the draw list, and moves it down with a linear
 * ValueAnimator. noteOff stamps the note's end time. dispatchDraw paints the notes over the
 * children, shifted by the keyboard's scroll offset. The mode chooses the landing line and whether
 * notes are clipped above the keys.
 */
package com.valtaza.piano.lib.widget;

import app.piano.callbacks.DispatchRunnable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.h_2;
import com.valtaza.piano.lib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class PianoSongPlayer extends FrameLayout {
    View dividerView;
    public PianoKeyBoard pianoKeyBoard;

    KeyBoardListener pianoMoveListener;

    private AddPianoListener addPianoListener;

    /**
     * Share of the view height given to the keyboard. It is read from attribute index 3 and
     * clamped to 0.2..0.8.
     */
    private float pianoHeightRatio = 0.5f;

    private static float MIN_PIANO_HEIGHT_RATIO = 0.2f, MAX_PIANO_HEIGHT_RATIO = 0.8f;

    /**
     * Gap in pixels between the divider line and the keyboard top.
     */
    private int dividerPianoDistance = SizeUtils.dp2px(30);


    /**
     * Fall time in milliseconds, used both as the animator duration and as the delay in noteOff.
     */
    private long noteFallDuration = 2000;

    private Bitmap bmpNoteFallBlack, bmpNoteFallWhite;
    private Paint noteFallPaint;

    /**
     * Most recent falling note per key code. A second noteOn for the same key replaces the entry,
     * so noteOff ends only the latest note.
     */
    private Map<Integer, FallingNote> keyNoteFallMap = new HashMap<>();
    /**
     * Notes painted by dispatchDraw, in insertion order.
     */
    public List<FallingNote> noteFallList = new ArrayList<>();

    TrainMode mode = TrainMode.APPRECIATE;
    private FinishListener finishListener;

    public PianoSongPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PianoSongPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PianoSongPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attribute indexes are 0 for the black-key note drawable, 1 for the fall duration, 2 for
        // the white-key note drawable and 3 for the height ratio. Missing drawables fall back to
        // bundled resources.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.attrIdsQuad);
        pianoHeightRatio = array.getFloat(3, pianoHeightRatio);
        if (pianoHeightRatio < MIN_PIANO_HEIGHT_RATIO) {
            pianoHeightRatio = MIN_PIANO_HEIGHT_RATIO;
        }
        else if (pianoHeightRatio > MAX_PIANO_HEIGHT_RATIO) {
            pianoHeightRatio = MAX_PIANO_HEIGHT_RATIO;
        }
        bmpNoteFallBlack = h_2.k(array.hasValue(0) ? array.getDrawable(0) : getResources().getDrawable(R.drawable.ic_myp_pianokey_fall_black));
        bmpNoteFallWhite = h_2.k(array.hasValue(2) ? array.getDrawable(2) : getResources().getDrawable(R.drawable.ic_myp_pianokey_fall_white));
        noteFallDuration = array.getInt(1, (int) noteFallDuration);
        array.recycle();

        noteFallPaint = new Paint();
        noteFallPaint.setAntiAlias(true);
    }

    /**
     * Stored here so that keyboards built later receive the setting, not only the current one.
     */
    private boolean isReleaseSoundWhenDetachWindow = true;

    /**
     * Rebuilds the children from scratch; removeAllViews keeps repeated size changes from stacking
     * keyboards. For example, height 1000 and ratio 0.5 give a 500 px keyboard pinned to the
     * bottom. The 3 dp divider then gets a top margin of 1000 - 500 - dividerPianoDistance.
     */
    private void addPianoKeyBoard() {
        removeAllViews();

        int pianoHeight = (int) (getHeight() * pianoHeightRatio);

        // add piano
        PianoKeyBoard pianoKeyBoard = new PianoKeyBoard(getContext());
        pianoKeyBoard.setKeyCount(20);
        pianoKeyBoard.setReleaseSoundWhenDetachWindow(isReleaseSoundWhenDetachWindow);
        pianoKeyBoard.setKeyListener(new cleanup.CollectionCleanCallback(this, 9));
        this.pianoKeyBoard = pianoKeyBoard;
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, pianoHeight);
        flp.gravity = Gravity.BOTTOM;
        addView(pianoKeyBoard, flp);

        // add divider line (horizontal)
        View dividerView = new View(getContext());
        this.dividerView = dividerView;
        dividerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(3));
        flp2.topMargin = getHeight() - pianoHeight - dividerPianoDistance;
        addView(dividerView, flp2);

        // The listener is told only after both views have been added.
        if (null != addPianoListener)
            addPianoListener.onPianoAdded(pianoKeyBoard);
    }

    private void runAddPianoKeyBoard() {
        addPianoKeyBoard();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children draw first, so the notes appear over the keyboard and the divider.
        super.dispatchDraw(canvas);

        if (null == pianoKeyBoard ||
                noteFallList.size() == 0) {
            return;
        }

        canvas.save();

        // Note bounds come from key bounds in keyboard content coordinates. Shifting by the
        // keyboard's x offset keeps each note above its key while the keyboard scrolls.
        canvas.translate(pianoKeyBoard.getxOffset(), 0);

        // 练习模式,设置画布显示区域
        if (mode == TrainMode.PRACTICE) {
            // The clip works in the translated coordinates and ends at the keyboard top. A note
            // landing on the keys therefore vanishes instead of covering them.
            RectF rectClip = new RectF();
            rectClip.left = 0;
            rectClip.right = pianoKeyBoard.getKeyBoardContentWidth();
            rectClip.top = 0;
            rectClip.bottom = pianoKeyBoard.getTop();
            canvas.clipRect(rectClip);
        }

        for (FallingNote note : noteFallList) {
            Bitmap bmp = note.isLow ? bmpNoteFallBlack : bmpNoteFallWhite;
            canvas.drawBitmap(bmp, null, note.bounds, noteFallPaint);
        }

        canvas.restore();
    }

    public TrainMode getMode() {
        return mode;
    }

    public long getNoteFallDuration() {
        return noteFallDuration;
    }

    public PianoKeyBoard getPianoKeyBoard() {
        return pianoKeyBoard;
    }

    /**
     * 得到当前评分
     */
    public int getScore() {
        // score is a float, so nothing is truncated until the final cast: a score of 3 over 4
        // events gives 75.
        if (noteOnEventCount > 0) {
            float scoreF = score / noteOnEventCount * 100;
            return (int) scoreF;
        }
        else {
            return 0;
        }
    }

    /**
     * Ignored before the keyboard exists or when the key has no pending note.
     */
    public void noteOff(int keyCode, long tPianoExitScreen) {
        if (null == pianoKeyBoard)
            return;

        FallingNote note = keyNoteFallMap.get(keyCode);
        if (null != note) {
            note.endTime = tPianoExitScreen;
            keyNoteFallMap.remove(keyCode);
            // A note that has already landed holds its key until its end has fallen as far.
            if (mode == TrainMode.APPRECIATE && !noteFallList.contains(note)) {
                postDelayed(new DispatchRunnable(new NoteFallAnimatorListener(note), 8), noteFallDuration);
            }
        }
    }

    /**
     * Number of noteOn calls since the last isFirst; it is the divisor in getScore.
     */
    private int noteOnEventCount = 0;
    float score = 0;

    /**
     * isFirst resets the score and counts this call as event 1. The counter advances even when no
     * keyboard exists yet or the key is outside 21..108, which then shows no note.
     */
    public void noteOn(int keyCode, long tPianoTouchScreen,boolean isFirst) {

        if(isFirst){
            score=0;
            noteOnEventCount=1;
        }else{
            noteOnEventCount++;
        }

        if (null == pianoKeyBoard || null == pianoKeyBoard.getKeyByKeycode(keyCode))
            return;

        // When checkMoveTo reports true, the new scroll position is sent as a 0..1 ratio. For
        // example, offset -300 with content width 2000 and keyboard width 1400 gives 300 / 600 =
        // 0.5. Content that fits on screen gives 0.
        if (pianoKeyBoard.checkMoveTo(keyCode)) {
            if (null != pianoMoveListener) {
                float offset = Math.abs(pianoKeyBoard.getxOffset());
                float range = pianoKeyBoard.getKeyBoardContentWidth() - pianoKeyBoard.getKeyBoardWidth();
                float ratio = 0;
                if (range > 0)
                    ratio = offset / range;
                pianoMoveListener.onPianoMove(ratio);
            }
        }

        // choose bitmap
        boolean isLow = PianoConst.isBlackKeyCode(keyCode);
        Bitmap bmp = isLow ? bmpNoteFallBlack : bmpNoteFallWhite;

        // drop bitmap
        RectF rectKey = pianoKeyBoard.getKeyByKeycode(keyCode).bounds;
        // The note starts at the top edge with the bitmap's own size, centred on its key. For
        // example, a key with left 100 and width 40 and a 20 px bitmap give left 110.
        RectF rectFall = new RectF();
        rectFall.top = 0;
        rectFall.bottom = rectFall.top + bmp.getHeight();
        rectFall.left = rectKey.left + rectKey.width() / 2 - bmp.getWidth() / 2;
        rectFall.right = rectFall.left + bmp.getWidth();
        FallingNote noteFall = new FallingNote(this, keyCode, isLow, rectFall);
        noteFall.startTime = tPianoTouchScreen;
        keyNoteFallMap.put(keyCode, noteFall);
        noteFallList.add(noteFall);

        float startY = rectFall.top;
        float endY;
        // The end point is fixed when the animator is created, so a later mode change does not
        // move notes that are already falling.
        if (mode == TrainMode.APPRECIATE) {
            // 欣赏模式,终点是中间分隔线
            endY = dividerView.getTop() + dividerView.getHeight() / 2 - rectFall.height() / 2;
        } else {
            // 练习模式,终点是琴键顶端
            endY = pianoKeyBoard.getTop();
        }
        // Appreciate mode centres the note on the divider line. Practice mode brings the note's
        // top down to the keyboard top, where the clip in dispatchDraw hides it.
        float fallH = rectFall.height();
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        noteFall.animator = animator;
        animator.setDuration(noteFallDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new NoteFallUpdateListener(noteFall, fallH));
        animator.addListener(new NoteFallAnimatorListener(noteFall));

        animator.start();

        // Redraws at once so the note appears before the first animation frame.
        invalidate();
    }

    /**
     * Static entry point that builds the keyboard synchronously on the calling thread. Because it
     * touches views, it belongs on the UI thread.
     */
    public static void postAddPianoKeyBoard(PianoSongPlayer pp) {
        pp.runAddPianoKeyBoard();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Iterates over a copy, so changes to noteFallList during cancel do not disturb the loop.
        // The listeners go first: a note stopped here neither presses its key nor scores.
        List<FallingNote> noteFalls = new ArrayList<>(noteFallList);
        for (FallingNote noteFall : noteFalls) {
            if (null != noteFall.animator) {
                noteFall.animator.removeAllListeners();
                noteFall.animator.cancel();
                noteFall.animator = null;
            }
        }
        noteFalls.clear();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The work is queued on the view's message queue rather than done inside the size
        // callback.
        post(new DispatchRunnable(this, 7));
    }

    public void setAddPianoListener(AddPianoListener addPianoListener) {
        this.addPianoListener = addPianoListener;

        // A listener set after the keyboard exists is told about it at once. It therefore sees the
        // keyboard whether it is set before or after the build.
        if (null != pianoKeyBoard && null != addPianoListener) {
            addPianoListener.onPianoAdded(pianoKeyBoard);
        }
    }

    public void setFinishListener(FinishListener finishListener) {
    }

    public void setMode(@NonNull TrainMode tMode) {
        // Affects notes started after this call and the clip on the next draw.
        mode = tMode;
    }

    public void setPianoMoveListener(KeyBoardListener pianoMoveListener) {
        this.pianoMoveListener = pianoMoveListener;
    }

    public void setReleaseSoundWhenDetachWindow(boolean isReleaseSoundWhenDetachWindow) {
        this.isReleaseSoundWhenDetachWindow = isReleaseSoundWhenDetachWindow;
        if (null != pianoKeyBoard) {
            pianoKeyBoard.setReleaseSoundWhenDetachWindow(isReleaseSoundWhenDetachWindow);
        }
    }
}
