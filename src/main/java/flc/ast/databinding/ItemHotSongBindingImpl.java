/*
 * Completes ItemHotSongBinding, which declares no view fields, with rebind tracking only.
 * mDirtyFlags is the sole state: invalidateAll sets it to 0x1 and requests a rebind,
 * hasPendingBindings returns true while it is nonzero, and executeBindings resets it without
 * writing to views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemHotSongBindingImpl extends ItemHotSongBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine entries, indexes 1 to 9, entered in an order that is not sorted by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362069, 1);
        sViewsWithIds.put(2131363381, 2);
        sViewsWithIds.put(2131362233, 3);
        sViewsWithIds.put(2131362234, 4);
        sViewsWithIds.put(2131362235, 5);
        sViewsWithIds.put(2131362236, 6);
        sViewsWithIds.put(2131362237, 7);
        sViewsWithIds.put(2131362232, 8);
        sViewsWithIds.put(2131362231, 9);
    }

    public long mDirtyFlags;
    /**
     * The local field count is passed through unchanged; the base uses it to size its
     * observable-field tracking.
     */
    public ItemHotSongBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
