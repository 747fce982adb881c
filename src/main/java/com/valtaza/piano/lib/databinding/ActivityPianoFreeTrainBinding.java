/*
 * Holds the free-play screen's views in final public fields, each set once by the constructor: one
 * text view, five image views, a PianoKeyBoard and a PianoSeekBar.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/** Views of activity_piano_free_train (constructor in ascending view-id order). */
public abstract class ActivityPianoFreeTrainBinding extends ViewDataBinding {
    public final TextView ivSongList;
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final ImageView ivMinus;
    public final ImageView ivRecList;
    public final ImageView ivRecord;
    public final PianoKeyBoard pianoView;
    public final PianoSeekBar pianoBar;

    /**
     * Five ImageView parameters sit side by side, so swapping two of them still compiles but wires
     * the wrong view to the field.
     */
    public ActivityPianoFreeTrainBinding(DataBindingComponent _bindingComponent, View _root, TextView ivSongList, ImageView ivAdd, ImageView ivBack, ImageView ivMinus, ImageView ivRecList, ImageView ivRecord, PianoKeyBoard pianoView, PianoSeekBar pianoBar) {
        // 0 observed local fields, so no observable change ever triggers a rebind of these views.
        super(_bindingComponent, _root, 0);
        this.ivSongList = ivSongList;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivMinus = ivMinus;
        this.ivRecList = ivRecList;
        this.ivRecord = ivRecord;
        this.pianoView = pianoView;
        this.pianoBar = pianoBar;
    }
}
