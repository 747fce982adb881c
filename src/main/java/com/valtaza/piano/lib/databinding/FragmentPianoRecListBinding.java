/*
 * Holds the rec-list fragment's views in final public fields set once by the constructor: an
 * StkEvent1Container, the included no-data binding, a back image view and the record RecyclerView.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/** Views of fragment_piano_rec_list (the included no-data layout is its one observed field). */
public abstract class FragmentPianoRecListBinding extends ViewDataBinding {
    public final StkEvent1Container eventContainer;
    /**
     * A nested binding rather than a View; the views of the included layout are reached through
     * its own fields.
     */
    public final LayoutCommonNoDataBinding layoutNoData;
    public final ImageView ivBack;
    public final RecyclerView rvRecord;

    public FragmentPianoRecListBinding(DataBindingComponent _bindingComponent, View _root, StkEvent1Container eventContainer, LayoutCommonNoDataBinding layoutNoData, ImageView ivBack, RecyclerView rvRecord) {
        // The 1 sizes the base class's table of watched fields, so that field has localFieldId 0
        // in onFieldChange.
        super(_bindingComponent, _root, 1);
        this.eventContainer = eventContainer;
        this.layoutNoData = layoutNoData;
        this.ivBack = ivBack;
        this.rvRecord = rvRecord;
    }
}
