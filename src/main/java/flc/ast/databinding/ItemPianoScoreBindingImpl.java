/*
 * Provides ItemPianoScoreBinding's rebind bookkeeping with no data to bind. A single flag, read
 * and written under the object's lock, marks a pending rebind: invalidateAll sets it before
 * requesting one, and executeBindings clears it without changing views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

@SuppressWarnings("unchecked")
public class ItemPianoScoreBindingImpl extends ItemPianoScoreBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six entries with indexes 1 to 6 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363397, 1);
        sViewsWithIds.put(2131363396, 2);
        sViewsWithIds.put(2131362276, 3);
        sViewsWithIds.put(2131362274, 4);
        sViewsWithIds.put(2131362275, 5);
        sViewsWithIds.put(2131362273, 6);
    }

    public long mDirtyFlags;
    public ItemPianoScoreBindingImpl(Object bindingComponent, View root, int localFieldCount) {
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
        // Zero means no rebind is pending; any nonzero value, here only 0x1, means one is.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any id is reported as set and the value is discarded.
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
