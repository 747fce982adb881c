/*
 * Adds to ItemMusicTitleBinding a dirty flag and the ViewDataBinding hooks around it.
 * invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it,
 * executeBindings clears it, and setVariable and onFieldChange keep no data.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemMusicTitleBindingImpl extends ItemMusicTitleBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two entries, at indexes 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362261, 1);
        sViewsWithIds.put(2131363390, 2);
    }

    public long mDirtyFlags;
    public ItemMusicTitleBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block and after the flag is already set, so
        // hasPendingBindings returns true by the time the rebind is requested.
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
