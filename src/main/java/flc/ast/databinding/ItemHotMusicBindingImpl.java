/*
 * Extends ItemHotMusicBinding with a one-bit dirty flag and no bound variables. invalidateAll sets
 * the flag and schedules a rebind, hasPendingBindings reports whether it is set, and
 * executeBindings clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemHotMusicBindingImpl extends ItemHotMusicBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six entries, indexes 1 to 6 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362226, 1);
        sViewsWithIds.put(2131363380, 2);
        sViewsWithIds.put(2131362227, 3);
        sViewsWithIds.put(2131362228, 4);
        sViewsWithIds.put(2131362229, 5);
        sViewsWithIds.put(2131362230, 6);
    }

    public long mDirtyFlags;
    /**
     * Unlike the dialog bindings, this constructor takes no view arguments; the component, root
     * and local field count go straight to the base.
     */
    public ItemHotMusicBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // False means no field change ever leads to a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
