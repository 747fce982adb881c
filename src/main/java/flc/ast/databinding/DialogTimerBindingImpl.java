/*
 * Binds a dialog layout of two image views, two recycler views and one StkTextView, kept in the
 * DialogTimerBinding base. Its only state is a dirty flag: invalidateAll raises it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings lowers it without updating any view.
 * A rebind pass therefore leaves the views as they are.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

@SuppressWarnings("unchecked")
public class DialogTimerBindingImpl extends DialogTimerBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five entries with indexes 1 to 5, one per view passed to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363418, 1);
        sViewsWithIds.put(2131363190, 2);
        sViewsWithIds.put(2131363199, 3);
        sViewsWithIds.put(2131362323, 4);
        sViewsWithIds.put(2131362324, 5);
    }

    public long mDirtyFlags;
    public DialogTimerBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivTimerState,
            ImageView tvTimerCancel, RecyclerView rvMinute, RecyclerView rvSecond, StkTextView tvTimerOk) {
        super(bindingComponent, root, ivTimerState, tvTimerCancel, rvMinute, rvSecond, tvTimerOk);
    }

    @Override
    public final void invalidateAll() {
        // Assigning rather than OR-ing the flag is enough because 0x1 is the only bit this binding
        // uses.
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
