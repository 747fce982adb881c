/*
 * Holds the song-list screen's views in final public fields set once by the constructor: an import
 * text view, a back image view and the category RecyclerView.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of activity_piano_song_list (constructor in ascending view-id order). */
public abstract class ActivityPianoSongListBinding extends ViewDataBinding {
    public final TextView ivImport;
    public final ImageView ivBack;
    public final RecyclerView rvCategory;

    public ActivityPianoSongListBinding(DataBindingComponent _bindingComponent, View _root, TextView ivImport, ImageView ivBack, RecyclerView rvCategory) {
        // 0 observed local fields, so no observable change rebinds these views.
        super(_bindingComponent, _root, 0);
        this.ivImport = ivImport;
        this.ivBack = ivBack;
        this.rvCategory = rvCategory;
    }
}
