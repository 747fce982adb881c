/*
 * Holds the rename dialog's views, an edit field and cancel and confirm labels, and keeps one
 * dirty flag for pending rebinds. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports whether it is nonzero, and executeBindings resets it, writing nothing
 * to the views because no data is bound.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;

public class DialogPianoRecRenameBindingImpl extends DialogPianoRecRenameBinding {

    /**
     * Five view ids mapped to binding slots 1 through 5, filled once in the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131363419, 1);
        sViewsWithIds.put(2131362039, 2);
        sViewsWithIds.put(2131363382, 3);
        sViewsWithIds.put(2131364364, 4);
        sViewsWithIds.put(2131363409, 5);
    }

    /**
     * Only ever set to 1 or 0 in this class, always inside a synchronized block.
     */
    public long mDirtyFlags;


    public DialogPianoRecRenameBindingImpl(DataBindingComponent bindingComponent, View root, StkEditText etName, TextView tvCancel, TextView tvConfirm) {
        super(bindingComponent, root, etName, tvCancel, tvConfirm);

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so the default branch answers false for every id.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
