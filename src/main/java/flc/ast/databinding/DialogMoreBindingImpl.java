/*
 * Backs a dialog layout of four text views kept in the DialogMoreBinding base, with no bound
 * variables. Rebind state lives in one dirty flag: invalidateAll raises it and requests a rebind,
 * hasPendingBindings reads it under the same lock, and executeBindings only lowers it, so the text
 * views keep whatever the layout set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class DialogMoreBindingImpl extends DialogMoreBinding {

    // Maps view ids of the layout to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids, given indexes 1 to 4 in put order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363388, 1);
        sViewsWithIds.put(2131363389, 2);
        sViewsWithIds.put(2131363387, 3);
        sViewsWithIds.put(2131363386, 4);
    }
    public long mDirtyFlags;

    public DialogMoreBindingImpl(DataBindingComponent bindingComponent, View root, TextView cancelText,
            TextView deleteText, TextView renameText, TextView saveText) {
        super(bindingComponent, root, cancelText, deleteText, renameText, saveText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is set and outside the lock, so hasPendingBindings already reports
        // true when the rebind is requested, and the lock is not held while scheduling.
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
