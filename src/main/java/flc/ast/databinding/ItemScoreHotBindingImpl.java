/*
 * Concrete binding with no bindable variables and no observed fields. A single dirty bit in
 * mDirtyFlags records whether a rebind is pending: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it, because there are no expressions to
 * evaluate.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import flc.ast.R;

public class ItemScoreHotBindingImpl extends ItemScoreHotBinding  {

    /**
     * Maps five view ids from R to the slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCollect, 1);
        sViewsWithIds.put(R.id.ivScoreHotItem, 2);
        sViewsWithIds.put(R.id.tvScoreHotName, 3);
        sViewsWithIds.put(R.id.tvScoreHotSize, 4);
        sViewsWithIds.put(R.id.tvScoreHotPlay, 5);
    }

    public ItemScoreHotBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the single bit, so hasPendingBindings reports true until
                // executeBindings runs.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for every variable id and stores nothing, because the class declares
            // no variables.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because no observable fields are tracked, a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
	// dirty flag
    public long mDirtyFlags;
}
