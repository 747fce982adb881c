/*
 * Holds the song-training screen's views in final public fields set once by the constructor: three
 * image views, a progress bar, a PianoSeekBar, the PianoSongPlayer and two text views.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/** Views of activity_piano_song_train (constructor in ascending view-id order). */
public abstract class ActivityPianoSongTrainBinding extends ViewDataBinding {
    public final ImageView ivAddKey;
    public final ImageView ivBack;
    public final ImageView ivReduceKey;
    public final ProgressBar progressBar;
    public final PianoSeekBar keyScrollBar;
    public final PianoSongPlayer trainPianoView;
    public final TextView tvSongName;
    public final TextView tvTrainMode;

    /**
     * Same-typed neighbours, three ImageViews first and two TextViews last, mean that a swapped
     * pair still compiles yet puts the wrong view in each field.
     */
    public ActivityPianoSongTrainBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivAddKey, ImageView ivBack, ImageView ivReduceKey, ProgressBar progressBar, PianoSeekBar keyScrollBar, PianoSongPlayer trainPianoView, TextView tvSongName, TextView tvTrainMode) {
        // 0 observed local fields: nothing in this layout rebinds on an observable change.
        super(_bindingComponent, _root, 0);
        this.ivAddKey = ivAddKey;
        this.ivBack = ivBack;
        this.ivReduceKey = ivReduceKey;
        this.progressBar = progressBar;
        this.keyScrollBar = keyScrollBar;
        this.trainPianoView = trainPianoView;
        this.tvSongName = tvSongName;
        this.tvTrainMode = tvTrainMode;
    }
}
