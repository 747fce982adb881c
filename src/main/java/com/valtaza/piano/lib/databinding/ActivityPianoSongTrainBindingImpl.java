/*
 * Holds the song-practice screen's views: key add and reduce buttons, back button, progress bar,
 * key scroll bar, song player, and the song-name and mode labels. A single dirty flag under the
 * instance lock records a pending rebind: invalidateAll sets it to 1 and calls requestRebind,
 * hasPendingBindings tests it for nonzero, and executeBindings clears it. No variables or
 * observable fields take part, so a rebind changes no view.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

public class ActivityPianoSongTrainBindingImpl extends ActivityPianoSongTrainBinding {

    /**
     * View ids mapped to binding slots 1 through 8, set up once when the class loads.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds.put(2131362214, 1);
        sViewsWithIds.put(2131363419, 2);
        sViewsWithIds.put(2131363420, 3);
        sViewsWithIds.put(2131363135, 4);
        sViewsWithIds.put(2131362209, 5);
        sViewsWithIds.put(2131363145, 6);
        sViewsWithIds.put(2131362257, 7);
        sViewsWithIds.put(2131363146, 8);
    }

    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings; the synchronized blocks keep
     * the 64-bit value from being seen half-written.
     */
    public long mDirtyFlags;


    public ActivityPianoSongTrainBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivAddKey, ImageView ivBack, ImageView ivReduceKey, ProgressBar progressBar, PianoSeekBar keyScrollBar, PianoSongPlayer trainPianoView, TextView tvSongName, TextView tvTrainMode) {
        super(bindingComponent, root, ivAddKey, ivBack, ivReduceKey, progressBar, keyScrollBar, trainPianoView, tvSongName, tvTrainMode);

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
        // With nothing observed, every local field id returns false and marks nothing dirty.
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
