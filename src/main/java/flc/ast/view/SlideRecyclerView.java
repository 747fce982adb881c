package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The collection list: a horizontal drag slides the touched row open to show what lies past its
 * right edge (the row's delete or remove button). Released past half it stays open, otherwise it
 * closes; touching another row closes the open one.
 */
public class SlideRecyclerView extends RecyclerView {
    private View mRow;
    private float mDownX;
    private float mDownY;
    private int mStartScroll;
    private boolean mSliding;

    public SlideRecyclerView(Context context) {
        super(context);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = e.getX();
            mDownY = e.getY();
            View row = findChildViewUnder(e.getX(), e.getY());
            if (mRow != null && mRow != row) {
                mRow.scrollTo(0, 0);
            }
            mRow = row;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && mRow != null && hidden(mRow) > 0) {
            float dx = Math.abs(e.getX() - mDownX);
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(e.getY() - mDownY)) {
                mSliding = true;
                mStartScroll = mRow.getScrollX();
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!mSliding) {
            return super.onTouchEvent(e);
        }
        int max = hidden(mRow);
        int x = Math.max(0, Math.min(max, mStartScroll + (int) (mDownX - e.getX())));
        if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            mSliding = false;
            x = x > max / 2 ? max : 0;
        }
        mRow.scrollTo(x, 0);
        return true;
    }

    /** A row leaving the list (removed, recycled) comes back closed. */
    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        child.scrollTo(0, 0);
    }

    /** How far the row's last child reaches past its right edge. */
    private static int hidden(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() == 0) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        return Math.max(0, group.getChildAt(group.getChildCount() - 1).getRight() - group.getWidth());
    }
}
