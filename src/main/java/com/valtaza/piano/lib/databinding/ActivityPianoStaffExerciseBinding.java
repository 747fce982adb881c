/*
 * Gives code one typed field, container, for the root FrameLayout of this layout; binding
 * behaviour comes from the Impl subclass.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Views of activity_piano_staff_exercise (constructor in ascending view-id order). */
public abstract class ActivityPianoStaffExerciseBinding extends ViewDataBinding {
    public final FrameLayout container;

    public ActivityPianoStaffExerciseBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout container) {
        // 0 observed local fields, so no observable is watched.
        super(_bindingComponent, _root, 0);
        this.container = container;
    }
}
