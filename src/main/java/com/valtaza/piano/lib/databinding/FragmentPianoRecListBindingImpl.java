/*
 * Holds the recordings list screen: an event container, back button, record list and an included
 * no-data layout with its own binding. The dirty flag here and the child binding's state are
 * checked, invalidated and executed together, so a change on either side shows as pending. When
 * the child reports a change on all its fields, onFieldChange sets bit 0x1. executeBindings then
 * clears the flags and runs the child's bindings, and setLifecycleOwner passes the owner down to
 * the child as well.
 */
package com.valtaza.piano.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public class FragmentPianoRecListBindingImpl extends FragmentPianoRecListBinding {

    /**
     * Sized 6 so it covers binding indexes 0 through 5: the include at 2 and the view ids at 3, 4
     * and 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    // included layout and view ids mapped to their binding indexes
    static {
        // Under the view at index 1 sits one include, the common no-data layout, whose binding
        // takes index 2.
        sIncludes.setIncludes(1, new String[]{"layout_common_no_data"}, new int[]{2}, new int[]{com.valtaza.common.res.R.layout.layout_common_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362214, 3);
        sViewsWithIds.put(2131362043, 4);
        sViewsWithIds.put(2131363188, 5);
    }

    /**
     * Bit 0x1 records a change reported by the no-data layout; bit 0x2 records a full
     * invalidation.
     */
    public long mDirtyFlags;

    public FragmentPianoRecListBindingImpl(DataBindingComponent bindingComponent, View root, StkEvent1Container eventContainer, LayoutCommonNoDataBinding layoutNoData, ImageView ivBack, RecyclerView rvRecord) {
        super(bindingComponent, root, eventContainer, layoutNoData, ivBack, rvRecord);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending whenever the included layout still has unexecuted bindings,
        // even when this class's own flags are zero.
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a leftover 0x1, but the value stays nonzero, so
            // hasPendingBindings still returns true.
            mDirtyFlags = 0x2L;
        }
        layoutNoData.invalidateAll();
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
                // Local field id 0 is the included no-data binding; any other id returns false.
                return onChangeNoData((LayoutCommonNoDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoData(LayoutCommonNoDataBinding noData, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change is accepted; it sets 0x1 and returns true so the caller
            // treats it as needing a rebind.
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

        // Runs the child's pending bindings after this class clears its own flags, so an
        // invalidated include is refreshed in the same pass.
        ViewDataBinding.executeBindingsOn(layoutNoData);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this, the included layout would not follow the lifecycle owner set on the
        // parent.
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }
}
