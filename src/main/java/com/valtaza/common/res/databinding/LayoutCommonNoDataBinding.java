package com.valtaza.common.res.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The "no data" view that the list screens include; llNoData is its root, shown when a list is empty. */
public abstract class LayoutCommonNoDataBinding extends ViewDataBinding {
    public final View llNoData;

    public LayoutCommonNoDataBinding(DataBindingComponent _bindingComponent, View _root, View llNoData) {
        super(_bindingComponent, _root, 0);
        this.llNoData = llNoData;
    }
}
