// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout) with the obfuscated member
// names the code calls: pull down at the top to refresh, reach the end of the content to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A vertical layout around one content view (from XML), with the header above it while refreshing and the
 * footer below it while loading more.
 */
public class SmartRefreshLayout extends LinearLayout {
    /** Refresh listener. */
    public OnRefreshLoadMoreListener V;
    /** Load-more listener. */
    public N.a W;
    /** Load more enabled. */
    public boolean B;
    /** Load more only when asked for (read only by the callers' `B = B || !U`). */
    public boolean U;
    private View mContent;
    private View mHeader;
    private View mFooter;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mPulling;
    private float mDownY;
    private final int mSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        if (mContent == null) {
            return;
        }
        mContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        loadMoreAtEnd();
                    }
                }
            });
        }
    }

    /** Refreshes once laid out (the listeners are set after this call). */
    public void h() {
        post(this::startRefresh);
    }

    /** Sets the header, a View. */
    public void t(RefreshHeader header) {
        removeView(mHeader);
        mHeader = (View) header;
        mHeader.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets the footer, a View. */
    public void s(RefreshFooter footer) {
        removeView(mFooter);
        mFooter = (View) footer;
        mFooter.setVisibility(mLoading ? VISIBLE : GONE);
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Finishes the refresh. */
    public void k() {
        mRefreshing = false;
        show(mHeader, false);
    }

    /** Finishes the load more. */
    public void i() {
        mLoading = false;
        show(mFooter, false);
    }

    /** Finishes the load more after delay ms. */
    public void j(int delay, boolean success) {
        postDelayed(this::i, delay);
    }

    /** Sees every touch, even when the content keeps it: a push up at the end loads more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - mDownY < -mSlop) {
            loadMoreAtEnd();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return pull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        pull(ev);
        return true;
    }

    /** A pull down while the content is at its top shows the header and refreshes on release. */
    private boolean pull(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mSlop && !mRefreshing && !mLoading && mContent != null && !mContent.canScrollVertically(-1)) {
                    mPulling = true;
                    show(mHeader, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mPulling) {
                    startRefresh();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (mPulling && !mRefreshing) {
                    show(mHeader, false);
                }
                mPulling = false;
                break;
        }
        return mPulling;
    }

    private void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        show(mHeader, true);
        if (V != null) {
            V.onRefresh();
        }
    }

    private void loadMoreAtEnd() {
        if (B && W != null && !mLoading && !mRefreshing && mContent != null && !mContent.canScrollVertically(1)) {
            mLoading = true;
            show(mFooter, true);
            W.onLoadMore();
        }
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
