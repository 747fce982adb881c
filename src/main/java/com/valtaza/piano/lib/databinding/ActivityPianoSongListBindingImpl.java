/*
 * Holds the song-list screen's import text, back button and category list, and keeps one dirty
 * flag for a pending rebind. invalidateAll sets the flag and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings only resets it to zero, since nothing here is
 * bound to data.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityPianoSongListBindingImpl extends ActivityPianoSongListBinding {

    /**
     * Maps view ids to binding slots 1 through 4 and is filled once, when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362214, 1);
        sViewsWithIds.put(2131361922, 2);
        sViewsWithIds.put(2131363185, 3);
        sViewsWithIds.put(2131362066, 4);
    }

    /**
     * Guarded by this instance's lock; any nonzero value counts as pending.
     */
    public long mDirtyFlags;


    public ActivityPianoSongListBindingImpl(DataBindingComponent bindingComponent, View root, TextView ivImport, ImageView ivBack, RecyclerView rvCategory) {
        super(bindingComponent, root, ivImport, ivBack, rvCategory);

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
        // No field is observed, so no id ever reports a change.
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
