/*
 * Holds final, typed references to the piano training screen's fourteen views so
 * PianoTrainActivity and its callbacks reach them directly. The constructor passes the binding
 * component and root to ViewDataBinding, then stores each argument once in the field of the same
 * name; the fields never change after that.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoSeekBar;
import com.valtaza.piano.lib.widget.PianoSongPlayer;

/**
 * The views in ascending id order (the order of the Impl constructor), named as PianoTrainActivity
 * (progressBar: the MIDI callbacks) reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivityPianoTrainBinding extends ViewDataBinding {
    public final ImageView ivAdd;
    public final ImageView ivAppreciate;
    public final ImageView ivCollection;
    public final ImageView ivMinus;
    public final ImageView ivPlay;
    public final ImageView ivRecord;
    public final ImageView ivRecordList;
    public final ImageView ivReplay;
    public final LinearLayout llRecording;
    public final ProgressBar progressBar;
    /**
     * Scroll bar, song player and keyboard widget types come from the piano library, not the
     * platform.
     */
    public final PianoSeekBar keyBoardProgress;
    public final PianoSongPlayer pianoView;
    public final TextView tvRecordTime;
    public final TextView tvSongName;

    /**
     * Eight ImageView parameters run from ivAdd to ivReplay and two TextViews come last, so a swap
     * inside either run still compiles but binds the wrong view; keep the caller's order.
     */
    public ActivityPianoTrainBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivAdd,
            ImageView ivAppreciate, ImageView ivCollection, ImageView ivMinus, ImageView ivPlay,
            ImageView ivRecord, ImageView ivRecordList, ImageView ivReplay, LinearLayout llRecording,
            ProgressBar progressBar, PianoSeekBar keyBoardProgress, PianoSongPlayer pianoView,
            TextView tvRecordTime, TextView tvSongName) {
        // The cast to Object selects the ViewDataBinding constructor that takes the component as
        // Object, and super must come first.
        super((Object) _bindingComponent, _root, 0);
        this.ivAdd = ivAdd;
        this.ivAppreciate = ivAppreciate;
        this.ivCollection = ivCollection;
        this.ivMinus = ivMinus;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.ivRecordList = ivRecordList;
        this.ivReplay = ivReplay;
        this.llRecording = llRecording;
        this.progressBar = progressBar;
        this.keyBoardProgress = keyBoardProgress;
        this.pianoView = pianoView;
        this.tvRecordTime = tvRecordTime;
        this.tvSongName = tvSongName;
    }
}
