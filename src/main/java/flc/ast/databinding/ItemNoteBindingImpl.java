package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * item_note is a single TextView, the root, so no child view is looked up by id.
 */
public class ItemNoteBindingImpl extends ItemNoteBinding {

    /**
     * 0x1 marks a pending rebind and zero means none is pending.
     */
    public long mDirtyFlags;

    public ItemNoteBindingImpl(DataBindingComponent bindingComponent, View root, TextView tvNote) {
        super(bindingComponent, root, tvNote);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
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
