/*
 * Holds the staff-exercise fragment's views in final public fields set once by the constructor:
 * back and setting image views, a PianoKeyBoard, the StaffView and the exercise-count text view.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffView;

/** Views of fragment_piano_staff_exercise (constructor in ascending view-id order). */
public abstract class FragmentPianoStaffExerciseBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivSetting;
    public final PianoKeyBoard keyBoardView;
    public final StaffView staffView;
    public final TextView tvExerciseCount;

    /**
     * ivBack and ivSetting are both ImageViews, so swapping them still compiles but puts each view
     * in the other's field.
     */
    public FragmentPianoStaffExerciseBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack, ImageView ivSetting, PianoKeyBoard keyBoardView, StaffView staffView, TextView tvExerciseCount) {
        // 0 observed local fields, so these views are never rebound by an observable change.
        super(_bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.ivSetting = ivSetting;
        this.keyBoardView = keyBoardView;
        this.staffView = staffView;
        this.tvExerciseCount = tvExerciseCount;
    }
}
