/*
 * A binding that never writes to any view. mDirtyFlags is its only state: invalidateAll sets it to
 * 1, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.valtaza.common.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Holds the root view only; there are no variables or observed fields. */
public class LayoutCommonNoDataBindingImpl extends LayoutCommonNoDataBinding {

    /**
     * Non-zero means a rebind is pending; the methods here read and write it under this instance's
     * lock.
     */
    public long mDirtyFlags;

    public LayoutCommonNoDataBindingImpl(DataBindingComponent bindingComponent, View root, View llNoData) {
        super(bindingComponent, root, llNoData);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
