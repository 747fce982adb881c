/*
 * Holds the rename dialog's views in final public fields set once by the constructor: a
 * StkEditText for the name and the cancel and confirm text views.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;

/** Views of dialog_piano_rec_rename (constructor in ascending view-id order). */
public abstract class DialogPianoRecRenameBinding extends ViewDataBinding {
    public final StkEditText etName;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    /**
     * tvCancel and tvConfirm are both TextViews, so passing them swapped compiles yet gives each
     * field the other's view.
     */
    public DialogPianoRecRenameBinding(DataBindingComponent _bindingComponent, View _root, StkEditText etName, TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, 0);
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }
}
