/*
 * Holds the staff settings screen's back button, clef list and prompt switch, and keeps one dirty
 * flag for a pending rebind. invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings resets it to zero without touching any view, because no
 * variables are bound.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPianoStaffSettingBindingImpl extends FragmentPianoStaffSettingBinding {

    /**
     * Maps three view ids to binding slots 1, 2 and 3, filled in the static block.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362214, 1);
        sViewsWithIds.put(2131363186, 2);
        sViewsWithIds.put(2131363289, 3);
    }

    /**
     * Read and written only inside synchronized blocks, so every thread sees a whole 64-bit value.
     */
    public long mDirtyFlags;


    public FragmentPianoStaffSettingBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack, RecyclerView rvClef, SwitchCompat swPrompt) {
        super(bindingComponent, root, ivBack, rvClef, swPrompt);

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
        // With no observed fields, every local field id returns false.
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
