/*
 * Extends ItemRecordBinding with only a dirty flag for the rebind cycle. invalidateAll sets it and
 * calls requestRebind, hasPendingBindings tests it, executeBindings zeroes it, and no view is
 * written.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemRecordBindingImpl extends ItemRecordBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four entries, indexes 1 to 4 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362307, 1);
        sViewsWithIds.put(2131363406, 2);
        sViewsWithIds.put(2131363407, 3);
        sViewsWithIds.put(2131362306, 4);
    }

    public long mDirtyFlags;
    /**
     * Passes the component, root and local field count unchanged to the base.
     */
    public ItemRecordBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
        // Returns false for every field, so observed changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps hasPendingBindings consistent with this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
