/*
 * Ties a fragment layout's two relative layouts, three image views and one recycler view to the
 * FragmentScoreBinding base, and manages rebinding with one flag. invalidateAll sets the flag
 * under the lock, then calls requestRebind outside it. hasPendingBindings reports true while the
 * flag is nonzero, and executeBindings resets it to zero and updates no view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public class FragmentScoreBindingImpl extends FragmentScoreBinding {

    // Maps view ids of the layout to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six entries, indexes 1 to 6, matching the six views in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361973, 1);
        sViewsWithIds.put(2131362313, 2);
        sViewsWithIds.put(2131362312, 3);
        sViewsWithIds.put(2131362311, 4);
        sViewsWithIds.put(2131363197, 5);
        sViewsWithIds.put(2131361974, 6);
    }

    public long mDirtyFlags;
    public FragmentScoreBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout event1Container,
            RelativeLayout event5Container, ImageView ivMakeScore, ImageView ivTeachStart, ImageView tvChange,
            RecyclerView rvHot) {
        super(bindingComponent, root, event1Container, event5Container, ivMakeScore, ivTeachStart, tvChange, rvHot);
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
        // After this clear, hasPendingBindings returns false until invalidateAll runs again, since
        // no other method sets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
