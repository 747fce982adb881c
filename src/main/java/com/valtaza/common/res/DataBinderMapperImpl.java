/*
 * Builds the binding for an inflated no-data view after checking the root's tag. getLayoutId maps
 * that same tag back to the layout, and the array and BR-name lookups always give null.
 */
package com.valtaza.common.res;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBindingImpl;

/** Maps this module's one binding layout, layout_common_no_data, to its binding; null for any other. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG = "layout/layout_common_no_data_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.layout_common_no_data) {
            return null;
        }
        Object tag = view.getTag();
        // Any other tag, including null, throws instead of binding the view.
        if (!TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_common_no_data is invalid. Received: " + tag);
        }
        // Takes the first mapped view, which becomes the binding's llNoData.
        View root = (View) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
        LayoutCommonNoDataBindingImpl binding = new LayoutCommonNoDataBindingImpl(component, view, root);
        binding.mDirtyFlags = -1L;
        // Clears the mapped view's tag once mapping has read it; setRootTag then records this
        // binding on the root.
        root.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Works in reverse of the tag check: the exact tag "layout/layout_common_no_data_0" gives
        // the layout id, and any other tag gives 0.
        return TAG.equals(tag) ? R.layout.layout_common_no_data : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
