/*
 * Concrete binding whose only state is mDirtyFlags. invalidateAll sets the flag and schedules a
 * rebind, hasPendingBindings reports whether it is set, and executeBindings clears it without
 * writing any view property. Every access to the flag in this class is made while holding the
 * instance lock. The static table pairs four view ids with the indices 1 to 4.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityBeatRecordBindingImpl extends ActivityBeatRecordBinding  {

    /**
     * Each key is a view id and each value is that view's index, counting up from 1.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362217, 1);
        sViewsWithIds.put(2131361973, 2);
        sViewsWithIds.put(2131363184, 3);
        sViewsWithIds.put(2131362262, 4);
    }

    public ActivityBeatRecordBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout, TextView backView, TextView subtitleView, RecyclerView recordList) {
        super(bindingComponent, root, rootLayout, backView, subtitleView, recordList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; ViewDataBinding schedules the pass that ends in
        // executeBindings, which resets the flag to 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
