/*
 * Holds the song-list fragment's views in final public fields set once by the constructor: the
 * included no-data binding and the song RecyclerView.
 */
package com.valtaza.piano.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;

/** Views of fragment_piano_song_list (the included no-data layout is its one observed field). */
public abstract class FragmentPianoSongListBinding extends ViewDataBinding {
    public final LayoutCommonNoDataBinding noDataLayout;
    public final RecyclerView rvSong;

    public FragmentPianoSongListBinding(DataBindingComponent _bindingComponent, View _root, LayoutCommonNoDataBinding noDataLayout, RecyclerView rvSong) {
        // The 1 gives the base class one watched-field slot, numbered localFieldId 0.
        super(_bindingComponent, _root, 1);
        this.noDataLayout = noDataLayout;
        this.rvSong = rvSong;
    }
}
