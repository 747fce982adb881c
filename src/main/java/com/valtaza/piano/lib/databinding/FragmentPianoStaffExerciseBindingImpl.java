/*
 * Holds the staff-reading exercise screen's views: back and settings buttons, a piano keyboard,
 * the staff view and an exercise counter label. One dirty flag under the instance lock tracks a
 * pending rebind: invalidateAll sets it and calls requestRebind, hasPendingBindings tests it, and
 * executeBindings resets it. Nothing is bound to data, so no view text or state changes through
 * these methods.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

public class FragmentPianoStaffExerciseBindingImpl extends FragmentPianoStaffExerciseBinding {

    /**
     * Six view ids mapped to binding slots 1 through 6, filled once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362214, 1);
        sViewsWithIds.put(2131363419, 2);
        sViewsWithIds.put(2131362317, 3);
        sViewsWithIds.put(2131363376, 4);
        sViewsWithIds.put(2131363276, 5);
        sViewsWithIds.put(2131363144, 6);
    }

    /**
     * Any nonzero value means pending; executeBindings is the only method here that clears it.
     */
    public long mDirtyFlags;


    public FragmentPianoStaffExerciseBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack, ImageView ivSetting, PianoKeyBoard keyBoardView, StaffView staffView, TextView tvExerciseCount) {
        super(bindingComponent, root, ivBack, ivSetting, keyBoardView, staffView, tvExerciseCount);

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
        // No field is observed, so every id returns false and never marks the binding dirty.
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
