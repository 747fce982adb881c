/*
 * Binds a dialog layout with two image views, held by the DialogCleanBinding base, and tracks
 * rebinding with a single dirty bit. invalidateAll sets that bit and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without changing any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public class DialogCleanBindingImpl extends DialogCleanBinding {

    // Maps view ids of the layout to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two entries, with indexes 1 and 2 in put order, one per view handed to the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362218, 1);
        sViewsWithIds.put(2131362219, 2);
    }
    /**
     * Holds only 0x1 or zero; hasPendingBindings treats any nonzero value as pending.
     */
    public long mDirtyFlags;

    public DialogCleanBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivCleanCancel,
            ImageView ivCleanConfirm) {
        super(bindingComponent, root, ivCleanCancel, ivCleanConfirm);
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
