/*
 * Concrete binding for the search layout. It has no variables or expressions, so its only state is
 * one dirty flag that invalidateAll sets and executeBindings clears. The constructor passes the
 * views straight up to ActivitySearchBinding.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    // Maps view ids of the layout to their binding indexes, in layout order.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is not in this table. The index order differs from the constructor's parameter
        // order, e.g. ivBack is index 1 but the third view argument.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.tvSearch, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * 0x1 marks a pending rebind and zero means none is pending.
     */
    public long mDirtyFlags;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, TextView emptyView,
            EditText etSearch, ImageView ivBack, RecyclerView recyclerView, TextView tvSearch) {
        super(bindingComponent, root, emptyView, etSearch, ivBack, recyclerView, tvSearch);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Set under the lock, while requestRebind runs after the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a flag set by invalidateAll on another
            // thread is seen here.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
