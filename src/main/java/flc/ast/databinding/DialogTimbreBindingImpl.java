/*
 * Serves a dialog layout of two image views and one recycler view held by DialogTimbreBinding,
 * with no variables to bind. mDirtyFlags carries the only state: invalidateAll sets it to 0x1 and
 * requests a rebind, hasPendingBindings checks it, and executeBindings resets it, leaving the
 * views untouched.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class DialogTimbreBindingImpl extends DialogTimbreBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three entries, indexes 1 to 3, one for each view the constructor accepts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363200, 1);
        sViewsWithIds.put(2131362320, 2);
        sViewsWithIds.put(2131362321, 3);
    }

    public long mDirtyFlags;
    public DialogTimbreBindingImpl(DataBindingComponent bindingComponent, View root, ImageView tvCancel,
            ImageView tvOk, RecyclerView rvTimbre) {
        super(bindingComponent, root, tvCancel, tvOk, rvTimbre);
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so any field change is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
