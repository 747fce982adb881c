/*
 * Completes DialogRecordBinding with a dirty-flag cycle and no bound data. The constructor passes
 * the edit text, two image views and label to the base. invalidateAll marks all bindings dirty and
 * schedules a rebind, hasPendingBindings reports the mark, and executeBindings clears it. Views
 * are never written from here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;

@SuppressWarnings("unchecked")
public class DialogRecordBindingImpl extends DialogRecordBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids at indexes 1 to 4, one per view the constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363408, 1);
        sViewsWithIds.put(2131362040, 2);
        sViewsWithIds.put(2131362297, 3);
        sViewsWithIds.put(2131362298, 4);
    }

    public long mDirtyFlags;
    public DialogRecordBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText editText,
            ImageView ivRecordCancel, ImageView ivRecordConfirm, TextView label) {
        super(bindingComponent, root, editText, ivRecordCancel, ivRecordConfirm, label);
    }

    @Override
    public final void invalidateAll() {
        // Locks on this so the flag write is seen by hasPendingBindings and executeBindings, which
        // take the same lock.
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
