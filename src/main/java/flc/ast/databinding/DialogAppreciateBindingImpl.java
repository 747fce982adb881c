/*
 * Concrete dialog binding that only tracks whether a rebind is pending. invalidateAll sets
 * mDirtyFlags and schedules a rebind, hasPendingBindings reports the flag, and executeBindings
 * clears it. The three icons are passed straight to the parent, and the static table maps three
 * view ids to indices 1 to 3.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogAppreciateBindingImpl extends DialogAppreciateBinding  {

    /**
     * Three entries, each pairing a view id with an index from 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362212, 1);
        sViewsWithIds.put(2131362211, 2);
        sViewsWithIds.put(2131362213, 3);
    }

    public DialogAppreciateBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
        super(bindingComponent, root, firstIcon, secondIcon, thirdIcon);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock keeps this reset consistent with invalidateAll running on
        // another thread.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;
}
