/*
 * Adds rebind tracking to ItemRecordListBinding while binding no data. mDirtyFlags starts at zero,
 * becomes 0x1 in invalidateAll just before requestRebind, and returns to zero in executeBindings,
 * so hasPendingBindings is true only in between. setVariable and onFieldChange never alter the
 * flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemRecordListBindingImpl extends ItemRecordListBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve entries, indexes 1 to 12, put in an order that is not sorted by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362299, 1);
        sViewsWithIds.put(2131362304, 2);
        sViewsWithIds.put(2131362303, 3);
        sViewsWithIds.put(2131363405, 4);
        sViewsWithIds.put(2131363403, 5);
        sViewsWithIds.put(2131363404, 6);
        sViewsWithIds.put(2131363402, 7);
        sViewsWithIds.put(2131362070, 8);
        sViewsWithIds.put(2131363028, 9);
        sViewsWithIds.put(2131362301, 10);
        sViewsWithIds.put(2131362305, 11);
        sViewsWithIds.put(2131362302, 12);
    }

    public long mDirtyFlags;
    /**
     * Takes no views; subclass and base share just the component, root and local field count.
     */
    public ItemRecordListBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Returns true for every id, storing nothing.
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
