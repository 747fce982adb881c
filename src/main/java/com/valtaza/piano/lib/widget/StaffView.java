/*
 * Draws a music staff with a clef image and a row of notes spaced evenly across its width, and
 * tracks a player's progress through those notes. onDraw paints the right-hand letter guide, the
 * lines and the shaded spaces. It then draws the clef bitmap for the high or low range, and
 * finally each note as an oval with a stem and short strokes. setNoteList stores the notes and
 * picks the range from the first note's isLow. pressKey selects the next unselected note when the
 * pressed code matches it, and reports every press to the listener.
 */
package com.valtaza.piano.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.h_2;
import com.valtaza.piano.lib.R;

import java.util.List;

/**
 * 五线谱
 */
@Keep
public class StaffView extends View {

    private static final int MIN_WIDTH = SizeUtils.dp2px(100);

    /**
     * Overwritten from the attributes in the constructor. A space's centre lies half of this below
     * its line.
     */
    private int lineInterval = SizeUtils.dp2px(12); //行间距，音符大小为此尺寸的2/3

    /**
     * Chooses which rows get long lines (4 to 12 when true, 6 to 14 when false) and which clef
     * bitmap is drawn.
     */
    private boolean showLowRange = false;

    private int shortLineWidth = SizeUtils.dp2px(25); //短横线的宽度

    private Paint rightTextPaint;
    private Paint linePaint;
    private Paint intervalPaint;
    private Paint intervalTextPaint;
    private Paint notePaint;

    private PressKeyListener pressKeyListener;

    private List<StaffNote> noteList;

    @ColorInt
    private int rightTextColor;
    @ColorInt
    private int intervalTextColor;
    private int noteNormalColor;
    private int noteSelColor;
    @ColorInt
    private int intervalColor;

    private Bitmap bmpHighNote;
    private Bitmap bmpLowNote;

    /**
     * Extra pixels added to the clef bitmap's top. They are read as plain ints, not dimensions, so
     * they are not scaled by density.
     */
    private int highNoteBmpTopOffset;
    private int lowNoteBmpTopOffset;

    /**
     * When false, the short right-hand strokes and all guide letters are hidden; long lines,
     * shaded spaces and notes still draw.
     */
    private boolean showPrompt = true;

    public StaffView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StaffView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public StaffView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Attributes are read by position in this styleable array, so each index must match the
        // array's order; a missing attribute takes the default given.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.attrIdsWide);
        lineInterval = typedArray.getDimensionPixelSize(4, SizeUtils.dp2px(12));
        rightTextColor = typedArray.getColor(10, Color.parseColor("#FFFFFF"));
        intervalTextColor = typedArray.getColor(3, Color.parseColor("#0000FF"));
        noteNormalColor = typedArray.getColor(8, Color.parseColor("#000000"));
        noteSelColor = typedArray.getColor(9, Color.parseColor("#79EAAF"));
        intervalColor = typedArray.getColor(2, Color.parseColor("#FFFFFF"));
        Drawable highNoteDrawable = typedArray.getDrawable(1);
        if (highNoteDrawable != null) {
            bmpHighNote = h_2.k(highNoteDrawable);
        }
        // If the attribute is absent or its conversion gives null, the library's own high-note
        // drawable is used.
        if (bmpHighNote == null) {
            bmpHighNote = h_2.k(context.getResources().getDrawable(R.drawable.piano_lib_staff_high_note));
        }
        Drawable lowNoteDrawable = typedArray.getDrawable(7);
        if (lowNoteDrawable != null) {
            bmpLowNote = h_2.k(lowNoteDrawable);
        }
        // Same fallback for the low clef.
        if (bmpLowNote == null) {
            bmpLowNote = h_2.k(context.getResources().getDrawable(R.drawable.piano_lib_staff_low_note));
        }
        int textSize = typedArray.getDimensionPixelSize(11, SizeUtils.sp2px(12));
        int lineWidth = typedArray.getDimensionPixelSize(5, SizeUtils.dp2px(1));
        highNoteBmpTopOffset = typedArray.getInt(0, 0);
        lowNoteBmpTopOffset = typedArray.getInt(6, -4);
        typedArray.recycle();

        rightTextPaint = new Paint();
        rightTextPaint.setAntiAlias(true);
        rightTextPaint.setTextAlign(Paint.Align.CENTER);
        rightTextPaint.setColor(rightTextColor);
        rightTextPaint.setTextSize(textSize);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(noteNormalColor);

        intervalPaint = new Paint();
        intervalPaint.setAntiAlias(true);
        intervalPaint.setColor(intervalColor);

        intervalTextPaint = new Paint();
        intervalTextPaint.setAntiAlias(true);
        intervalTextPaint.setTextAlign(Paint.Align.CENTER);
        intervalTextPaint.setColor(intervalTextColor);
        intervalTextPaint.setTextSize(textSize);

        notePaint = new Paint();
        notePaint.setAntiAlias(true);
        notePaint.setColor(noteNormalColor);
        notePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制右侧字母顺序
     */
    private void drawRightShortLineText(Canvas canvas) {
        // Long lines sit only on even rows, so 4 to 12 gives rows 4, 6, 8, 10 and 12, and 6 to 14
        // gives 6 through 14: five lines either way.
        int yStartIndex = showLowRange ? 4 : 6;              //长横线开始的数组脚标
        int yEndIndex = showLowRange ? 12 : 14;              //长横线结束的数组脚标
        int width = getWidth() - getPaddingRight();             //绘制字母的右侧X坐标
        float textWidth = rightTextPaint.measureText("E");      //绘制字母的宽度
        int xNoteStart = (int) (width - textWidth - SizeUtils.dp2px(10) - shortLineWidth);  //短横线x坐标开始点
        int yTopLine = getPaddingTop() + lineInterval / 2;      //第1条线的Y坐标
        int xNoteEnd = xNoteStart + shortLineWidth;             //短横线x坐标结束点
        int xText = (int) (xNoteEnd + SizeUtils.dp2px(10) + textWidth / 2); //绘制字符串的x坐标
        int xNoteStartMax = (int) (getPaddingLeft() + linePaint.getStrokeWidth() / 2); //长横线x坐标开始点
        int xIntervalStart = xNoteStart + shortLineWidth / 2;   //间隔文字的x坐标

        int textSpaceForY = 0;
        int textSpaceForIntervalText = 0;
        int yStart = 0;         //中间竖线开始点的Y坐标
        int yEnd = 0;           //中间竖线结束点的Y坐标
        Paint.FontMetrics fm = rightTextPaint.getFontMetrics();           // 文字大小属性类
        // Ascent is negative, so half of its size minus the descent shifts the baseline to centre
        // a glyph on the given y.
        textSpaceForY = (int) ((Math.abs(fm.ascent) - Math.abs(fm.descent)) / 2);
        Paint.FontMetrics fmInterval = intervalTextPaint.getFontMetrics();
        textSpaceForIntervalText = (int) ((Math.abs(fmInterval.ascent) - Math.abs(fmInterval.descent)) / 2);

        for (int i = 0; i < StaffConst.rightLetterArray.length; i++) {
            //倒序索引
            int reverseIndex = StaffConst.rightLetterArray.length - 1 - i;
            // An even row is a line at this y. The odd row after it is the space below that line
            // and shares the same y, so rows 4 and 5 both start here.
            int lineOrSpaceY = yTopLine + (i / 2) * lineInterval;
            if (i % 2 == 0) {  //偶数为横线，从上到下的顺序
                //右侧短横线
                if (showPrompt) {
                    canvas.drawLine(xNoteStart, lineOrSpaceY, xNoteEnd, lineOrSpaceY, linePaint);
                }
                if (i >= yStartIndex && i <= yEndIndex) {
                    //长横线
                    if (i == yStartIndex) {
                        yStart = lineOrSpaceY;
                    }

                    if (i == yEndIndex) {
                        yEnd = lineOrSpaceY;
                    }
                    //画线
                    canvas.drawLine(xNoteStartMax, lineOrSpaceY, xNoteEnd, lineOrSpaceY, linePaint);
                }

                //线上的字母只在7-13之外绘制
                if ((i > 6 && i < 14) || !(showPrompt)) {
                    //跳过
                } else {
                    canvas.drawText(StaffConst.rightLetterArray[reverseIndex], xText, lineOrSpaceY + textSpaceForY, rightTextPaint);
                }

            } else {                 //奇数为间隔
                // Only spaces strictly between the first and last long line are shaded. Each
                // rectangle is inset by half the stroke width from the lines above and below it.
                if (i > yStartIndex && i < yEndIndex) {
                    //间隔方格
                    Rect rectangleInterval = new Rect();
                    rectangleInterval.left = xNoteStartMax;
                    rectangleInterval.right = xNoteEnd;
                    rectangleInterval.top = (int) (lineOrSpaceY + linePaint.getStrokeWidth() / 2);
                    rectangleInterval.bottom = (int) (lineOrSpaceY + lineInterval - linePaint.getStrokeWidth() / 2);
                    //绘制方格
                    canvas.drawRect(rectangleInterval, intervalPaint);
                }

                //间隔文字只在7-13之间绘制
                if (i < 7 || i > 13 || !(showPrompt)) {
                    //跳过
                } else {

                    int y7Distance = lineInterval / 2;
                    int nameIntervalY = lineOrSpaceY + y7Distance;
                    canvas.drawText(StaffConst.rightLetterArray[reverseIndex],
                            xIntervalStart, nameIntervalY + textSpaceForIntervalText, intervalTextPaint);
                }
            }

        }

        //中间竖线
        float xSegLine = xNoteStartMax;
        // yStart and yEnd were set at the first and last long line, so this bar joins their left
        // ends.
        canvas.drawLine(xSegLine, yStart, xSegLine, yEnd, linePaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //右侧说明
        drawRightShortLineText(canvas);
        //高低音标识
        drawHighLowNoteFlag(canvas);
        //绘制音符 - 椭圆 或 扁圆
        drawNote(canvas);
    }

    /**
     * 高低音标识
     */
    private void drawHighLowNoteFlag(Canvas canvas) {
        Bitmap bmp;
        Rect rect = new Rect();
        int left = 0, top = 0, right = 0, bottom = 0;
        if (showLowRange) {
            bmp = bmpLowNote;
            left = getPaddingLeft() + SizeUtils.dp2px(20);
            int w = SizeUtils.dp2px(30);
            right = left + w;
            int yOffset = lineInterval / 2;
            // This top is row 4's y, the first long line of the low range, plus the attribute
            // offset.
            top = getPaddingTop() + 2 * lineInterval + yOffset + lowNoteBmpTopOffset;
            // Integer division makes (11-4)/2 equal 3, so the low clef spans three intervals; the
            // high clef's (16-4)/2 spans six.
            int h = (11 - 4) / 2 * lineInterval;
            bottom = top + h;
        } else {
            bmp = bmpHighNote;
            left = getPaddingLeft() + SizeUtils.dp2px(10);
            int w = SizeUtils.dp2px(40);
            right = left + w;
            int yOffset = lineInterval / 2;
            // The high clef also starts at row 4's y, one interval above its first long line at
            // row 6.
            top = getPaddingTop() + 2 * lineInterval + yOffset + highNoteBmpTopOffset;
            int h = (16 - 4) / 2 * lineInterval;
            bottom = top + h;
        }
        rect.left = left;
        rect.right = right;
        rect.top = top;
        rect.bottom = bottom;
        // A null source rectangle draws the whole bitmap scaled into rect.
        canvas.drawBitmap(bmp, null, rect, linePaint);
    }

    /**
     * 绘制音符 - 椭圆 或 扁圆
     */
    private void drawNote(Canvas canvas) {
        if (noteList != null && noteList.size() != 0) {
            for (int i = 0; i < noteList.size(); i++) {
                // Slots are 1-based here; the per-note draw subtracts one to get the slot's
                // offset.
                drawNote(i + 1, canvas, noteList.get(i));
            }
        }
    }

    private void drawNote(int index, Canvas canvas, StaffNote note) {
        int noteCode = note.code;
        // A black key is drawn on the row of the code one below it.
        if (PianoConst.isBlackKeyCode(noteCode)) {
            noteCode -= 1;
        }
        // The high range is tried first, then the low one; a code in neither range draws nothing.
        int arrayIndex = StaffConst.indexInHighRange(noteCode);
        boolean isHigh = true;//高低范围 true-高
        if (arrayIndex == -1) {
            arrayIndex = StaffConst.indexInLowRange(noteCode);
            isHigh = false;
        }
        if (arrayIndex == -1) {
            return;
        }
        // Rows are reversed and converted to y as in the letter guide, but an odd row moves down
        // half an interval onto the centre of its space.
        int reverseIndex = StaffConst.rightLetterArray.length - 1 - arrayIndex;
        int yTopLine = getPaddingTop() + lineInterval / 2;
        int lineOrSpaceY = yTopLine + (reverseIndex / 2) * lineInterval;
        if (reverseIndex % 2 == 1) {
            lineOrSpaceY += lineInterval / 2;
        }

        RectF rectF = new RectF();
        // The oval is two thirds of an interval tall and one interval wide.
        rectF.top = lineOrSpaceY - lineInterval / 3;
        rectF.bottom = lineOrSpaceY + lineInterval / 3;
        // Each note gets an equal, integer-divided slot of the padded width and is centred in it.
        // With width 300 and three notes, slots are 100 wide and the second oval centres at
        // paddingLeft + 150.
        int noteWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / noteList.size();
        rectF.left = getPaddingLeft() + (index - 1) * noteWidth + noteWidth / 2 - lineInterval / 2;
        rectF.right = rectF.left + lineInterval;

        notePaint.setColor(note.isSelected() ? noteSelColor : noteNormalColor);
        canvas.drawOval(rectF, notePaint);

        //符干朝上 或 朝下
        boolean isUpNote = (isHigh ? reverseIndex >= 12 : reverseIndex >= 10);
        float fromX = isUpNote ? rectF.right : rectF.left;
        float fromY = lineOrSpaceY;
        float toX = fromX;
        float toY = isUpNote ? fromY - lineInterval * 3 : fromY + lineInterval * 3;
        linePaint.setColor(note.isSelected() ? noteSelColor : noteNormalColor);
        canvas.drawLine(fromX, fromY, toX, toY, linePaint);

        // The normal colour is restored so short strokes and the next frame's staff lines do not
        // keep a selected stem's colour.
        linePaint.setColor(noteNormalColor);
        //短横线起始x坐标
        float xNoteStart = fromX + SizeUtils.dp2px(5) * (isUpNote ? 1 : -1);
        //短横线结束x坐标
        float xNoteEnd = xNoteStart + shortLineWidth * (isUpNote ? -1 : 1);
        //画短横线
        if (isUpNote) {
            // The first pass tests the note's own row, then up to five rows above it. A stroke is
            // drawn on each even row, which is a line, until a row reaches the stem's tip.
            // reverseIndex is changed here and not used afterwards.
            for (int k = 0; k < 6; k++) {
                if (k > 0) {
                    reverseIndex -= 1;
                }
                if (reverseIndex % 2 == 1) {
                    continue;
                }
                int yTopLineTmp = getPaddingTop() + lineInterval / 2;
                float lineOrSpaceYTmp = yTopLineTmp + (reverseIndex / 2) * lineInterval;
                if (lineOrSpaceYTmp <= toY) {
                    break;
                }
                canvas.drawLine(xNoteStart, lineOrSpaceYTmp, xNoteEnd, lineOrSpaceYTmp, linePaint);
            }
        } else {
            // Mirror of the upward case: rows are stepped downward while they stay above the
            // stem's lower end.
            for (int k = 0; k < 6; k++) {
                if (k > 0) {
                    reverseIndex += 1;
                }
                if (reverseIndex % 2 == 1) {
                    continue;
                }
                int yTopLineTmp = getPaddingTop() + lineInterval / 2;
                float lineOrSpaceYTmp = yTopLineTmp + (reverseIndex / 2) * lineInterval;
                if (lineOrSpaceYTmp >= toY) {
                    break;
                }
                canvas.drawLine(xNoteStart, lineOrSpaceYTmp, xNoteEnd, lineOrSpaceYTmp, linePaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width takes the spec's size whatever its mode, raised to at least MIN_WIDTH; height
        // ignores the spec.
        int w = MeasureSpec.getSize(widthMeasureSpec);
        w = Math.max(w, MIN_WIDTH);

        // With a 20-entry letter array, the last row sits 9.5 intervals down and the view is 11
        // intervals tall before padding.
        int yBottomLine = (StaffConst.rightLetterArray.length / 2 + 1) * lineInterval;    //最后一条线Y坐标
        int viewHeight = yBottomLine;    //高度 = 最后一条线Y坐标
        viewHeight += getPaddingTop();
        viewHeight += getPaddingBottom();
        setMeasuredDimension(w, viewHeight);
    }

    public void pressKey(int pressNoteCode) {
        // With no notes, the listener is not called.
        if (noteList == null || noteList.isEmpty()) return;
        boolean matchResult = false;
        int selectedCount = 0;
        //只匹配第一个未选中的音符
        for (StaffNote note : noteList) {
            if (note.isSelected()) {
                selectedCount++;
                continue;
            }
            if (note.code == pressNoteCode) {
                note.setSelected(true);
                matchResult = true;
                invalidate();
                selectedCount++;
            }
            // The loop stops at the first unselected note whether or not it matched, so a wrong
            // key never selects a later note.
            break;
        }

        if (pressKeyListener != null) {
            // finished is true once every note is selected. After that, each further press reports
            // a mismatch with finished true.
            boolean finished = selectedCount == noteList.size();
            // The result is reported on a mismatch too.
            pressKeyListener.onPressKey(pressNoteCode, matchResult, finished);
        }
    }

    public void setNoteList(List<StaffNote> noteList) {
        // The list is kept, not copied, and pressKey sets selection on its notes.
        this.noteList = noteList;
        if (noteList != null && noteList.size() > 0) {
            // The range comes from the first note alone; drawNote still finds each note's row from
            // its own code.
            setShowLowRange(noteList.get(0).isLow);
        }
        invalidate();
    }

    public void setShowLowRange(boolean showLowRange) {
        this.showLowRange = showLowRange;
        invalidate();
    }

    public StaffNote getNextStaffNote() {
        // Returns the note pressKey will test next, or null when the list is null, empty or fully
        // selected.
        boolean isEmpty = (noteList == null || noteList.isEmpty());
        if (isEmpty) return null;
        for (StaffNote note : noteList) {
            if (note.isSelected()) continue;
            return note;
        }
        return null;
    }

    public void setPressKeyListener(PressKeyListener pressKeyListener) {
        this.pressKeyListener = pressKeyListener;
    }

    public void setShowPrompt(boolean showPrompt) {
        // Redraws only on an actual change.
        if (this.showPrompt != showPrompt) {
            this.showPrompt = showPrompt;
            invalidate();
        }
    }
}
