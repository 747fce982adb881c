/*
 * Adds rebind bookkeeping to DialogSetBinding's four text views without binding any data. One
 * flag, guarded by the object's lock, records a pending rebind. invalidateAll sets it and calls
 * requestRebind, hasPendingBindings returns whether it is nonzero, and executeBindings zeroes it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkTextView;

@SuppressWarnings("unchecked")
public class DialogSetBindingImpl extends DialogSetBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four entries, indexes 1 to 4 in put order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363414, 1);
        sViewsWithIds.put(2131363412, 2);
        sViewsWithIds.put(2131363415, 3);
        sViewsWithIds.put(2131363413, 4);
    }

    public long mDirtyFlags;
    public DialogSetBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView firstText,
            StkTextView secondText, StkTextView thirdText, StkTextView fourthText) {
        super(bindingComponent, root, firstText, secondText, thirdText, fourthText);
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
        // Every call returns true whatever the id; the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing is all this pass does, so hasPendingBindings returns false afterwards until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
