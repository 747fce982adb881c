/*
 * Extends DialogNoteBinding, passing its two image views and two recycler views to the base, and
 * adds a dirty flag that drives rebinding. invalidateAll sets the flag and calls requestRebind,
 * hasPendingBindings returns true while it is nonzero, and executeBindings resets it to zero. No
 * variable or observed field ever changes a view here.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class DialogNoteBindingImpl extends DialogNoteBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four ids at indexes 1 to 4; index order follows put order, not id order, so 2131363193
        // gets 1 and 2131363183 gets 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363193, 1);
        sViewsWithIds.put(2131363183, 2);
        sViewsWithIds.put(2131362263, 3);
        sViewsWithIds.put(2131362264, 4);
    }

    public long mDirtyFlags;
    public DialogNoteBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImage,
            ImageView secondImage, RecyclerView firstList, RecyclerView secondList) {
        super(bindingComponent, root, firstImage, secondImage, firstList, secondList);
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
        // Returning false tells the base that no observed field change needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
