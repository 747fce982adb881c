/*
 * Holds the free-play screen's views, which the constructor hands to the parent binding, and
 * tracks a pending rebind with one dirty flag. invalidateAll sets the flag and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view,
 * because no variables or observable fields are bound.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

public class ActivityPianoFreeTrainBindingImpl extends ActivityPianoFreeTrainBinding {

    /**
     * Maps view ids to binding slots 1 through 8; it is filled once, in the static block, when the
     * class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362214, 1);
        sViewsWithIds.put(2131362296, 2);
        sViewsWithIds.put(2131362295, 3);
        sViewsWithIds.put(2131361926, 4);
        sViewsWithIds.put(2131362209, 5);
        sViewsWithIds.put(2131363145, 6);
        sViewsWithIds.put(2131362257, 7);
        sViewsWithIds.put(2131363144, 8);
    }

    /**
     * Nonzero means a rebind is pending. Every access sits in a synchronized block because Java
     * does not promise atomic reads or writes of a non-volatile long.
     */
    public long mDirtyFlags;


    public ActivityPianoFreeTrainBindingImpl(DataBindingComponent bindingComponent, View root, TextView ivSongList, ImageView ivAdd, ImageView ivBack, ImageView ivMinus, ImageView ivRecList, ImageView ivRecord, PianoKeyBoard pianoView, PianoSeekBar pianoBar) {
        super(bindingComponent, root, ivSongList, ivAdd, ivBack, ivMinus, ivRecList, ivRecord, pianoView, pianoBar);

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
        // Called after the lock is released; it asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every local field id falls to the default and
        // returns false.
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
