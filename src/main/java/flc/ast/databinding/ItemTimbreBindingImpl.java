/*
 * Concrete binding for the image-and-text item. It has no variables or expressions, so it only
 * keeps a one-bit pending flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without touching image or text.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.StkTextView;

public class ItemTimbreBindingImpl extends ItemTimbreBinding  {

    /**
     * Maps the image id and the tvName id to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public ItemTimbreBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image, StkTextView text) {
        super(bindingComponent, root, image, text);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only the single pending bit, and hasPendingBindings returns true until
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
            // Returns true for any id and keeps nothing, since no variable exists to hold.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind step, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
	// dirty flag
    public long mDirtyFlags;
}
