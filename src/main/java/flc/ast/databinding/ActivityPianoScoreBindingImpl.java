/*
 * Binding for a score list screen combining a RelativeLayout header, a back TextView, a search
 * ImageView, a SmartRefreshLayout and a RecyclerView. The views are passed straight to the parent
 * constructor. The pending-rebind state is one long flag: invalidateAll sets it to 1 and calls
 * requestRebind, hasPendingBindings tests it for non-zero, and executeBindings clears it. Each of
 * these reads or writes the flag inside a synchronized block.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityPianoScoreBindingImpl extends ActivityPianoScoreBinding  {

    /**
     * Five view ids mapped to the indices 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362272, 1);
        sViewsWithIds.put(2131362277, 2);
        sViewsWithIds.put(2131361973, 3);
        sViewsWithIds.put(2131363164, 4);
        sViewsWithIds.put(2131363194, 5);
    }

    /**
     * The refresh layout and the RecyclerView are forwarded like any other view; this class
     * attaches no listeners to them.
     */
    public ActivityPianoScoreBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout eventContainer, TextView ivPianoScoreBack, ImageView rltScoreSearch, SmartRefreshLayout refreshLayout, RecyclerView rvScoreList) {
        super(bindingComponent, root, eventContainer, ivPianoScoreBack, rltScoreSearch, refreshLayout, rvScoreList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only work done when a rebind runs is clearing the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
