/*
 * Runs the data-binding cycle for a layout with nothing to bind: invalidateAll sets a dirty flag
 * and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it in between.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * The root FrameLayout is the whole binding: it hosts a fragment, so no child views are mapped.
 */
public class ActivityPianoRecListBindingImpl extends ActivityPianoRecListBinding {

    /**
     * 0 when nothing is pending and 1 after invalidateAll; this class reads and writes it only
     * while holding the lock on this.
     */
    public long mDirtyFlags;

    public ActivityPianoRecListBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, container);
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
        // Answers true for any variable id while storing nothing, so a set call never reports an
        // unknown variable.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever relevant, so this always answers false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
