/*
 * Holds the song list fragment's record list and an included no-data layout, which is the root's
 * first child and has its own binding. Pending state combines this class's dirty flag with the
 * child's, invalidateAll resets both, and executeBindings clears the flags before running the
 * child. A whole-binding change reported by the child sets bit 0x1 through onFieldChange, and the
 * lifecycle owner is forwarded to the child.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;

public class FragmentPianoSongListBindingImpl extends FragmentPianoSongListBinding {

    /**
     * Three slots cover indexes 0 through 2: the root at 0, the include at 1 and the list's view
     * id at 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    // included layout and view ids mapped to their binding indexes
    static {
        // The include is declared under the root, index 0, and its binding is stored at index 1.
        sIncludes.setIncludes(0, new String[]{"layout_common_no_data"}, new int[]{1}, new int[]{com.valtaza.common.res.R.layout.layout_common_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363188, 2);
    }

    /**
     * 0x1 marks a change reported by the include, 0x2 a full invalidation; any nonzero value means
     * a rebind is pending.
     */
    public long mDirtyFlags;

    public FragmentPianoSongListBindingImpl(DataBindingComponent bindingComponent, View root, LayoutCommonNoDataBinding noDataLayout, RecyclerView rvSong) {
        super(bindingComponent, root, noDataLayout, rvSong);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the own flag, so a pending child alone is enough to report true.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any 0x1 already set; the value stays nonzero, so the binding still counts
            // as pending.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well so its views are refreshed on the next pass.
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNoData((LayoutCommonNoDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoData(LayoutCommonNoDataBinding noData, int fieldId) {
        switch (fieldId) {
            // Returning true only for BR._all means changes to single fields of the include do not
            // mark this binding dirty.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }

        // Runs the child's bindings now, even though this class itself binds nothing.
        ViewDataBinding.executeBindingsOn(noDataLayout);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }
}
