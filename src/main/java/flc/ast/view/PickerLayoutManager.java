package flc.ast.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical picker: the list is padded so that every row can reach the middle, the row nearest the
 * middle snaps there, and when the scroll settles its position goes to both listeners.
 */
public class PickerLayoutManager extends LinearLayoutManager {

    /** Told the position of the row in the middle once a scroll settles. */
    public interface OnPickListener {
        void onPick(int position);
    }

    public OnPickListener pickListener;
    public OnPickListener onScrollChangedListener;

    private final LinearSnapHelper mSnapHelper = new LinearSnapHelper();
    private int mTarget;

    public PickerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    /** Also the row put in the middle once the padding is known. */
    @Override
    public void scrollToPosition(int position) {
        mTarget = position;
        super.scrollToPosition(position);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.setClipToPadding(false);
        mSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        View child = getChildAt(0);
        if (child == null) return;
        int pad = Math.max(0, (getHeight() - child.getHeight()) / 2);
        if (pad != getPaddingTop()) {
            // Not during this layout pass: the padding change asks for a new one.
            View list = (View) child.getParent();
            list.post(() -> {
                list.setPadding(list.getPaddingLeft(), pad, list.getPaddingRight(), pad);
                super.scrollToPosition(mTarget);
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View middle = state == RecyclerView.SCROLL_STATE_IDLE ? mSnapHelper.findSnapView(this) : null;
        if (middle == null) return;
        int position = getPosition(middle);
        if (pickListener != null) pickListener.onPick(position);
        if (onScrollChangedListener != null) onScrollChangedListener.onPick(position);
    }
}
