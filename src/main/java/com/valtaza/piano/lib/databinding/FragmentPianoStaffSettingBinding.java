/*
 * Holds the staff-setting fragment's views in final public fields set once by the constructor: a
 * back image view, the clef RecyclerView and the prompt switch.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of fragment_piano_staff_setting (constructor in ascending view-id order). */
public abstract class FragmentPianoStaffSettingBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final RecyclerView rvClef;
    public final SwitchCompat swPrompt;

    public FragmentPianoStaffSettingBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack, RecyclerView rvClef, SwitchCompat swPrompt) {
        // 0 observed local fields, so a change to an observable never rebinds this layout.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.rvClef = rvClef;
        this.swPrompt = swPrompt;
    }
}
