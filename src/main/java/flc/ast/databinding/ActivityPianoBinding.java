/*
 * Holds final, typed references to the piano screen's views so PianoActivity can reach them
 * without lookups. A subclass calls the constructor with the views in parameter order; it hands
 * the binding component and root to ViewDataBinding, then stores each argument once in the field
 * of the same name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoSeekBar;

/**
 * The views in ascending id order (the order of the Impl constructor), named as PianoActivity
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class ActivityPianoBinding extends ViewDataBinding {
    public final ImageView ivAddKey;
    public final ImageView ivPianoBack;
    public final ImageView ivPianoRecordListIcon;
    public final ImageView ivPianoScoreIcon;
    public final ImageView ivReduceKey;
    public final ImageView ivStopVoice;
    public final ImageView ivVoice;
    public final LinearLayout llRecording;
    public final PianoKeyBoard pianoKeyboard;
    public final PianoSeekBar keyboardScrollBar;
    public final TextView tvRecordTime;

    /**
     * Seven ImageView parameters sit side by side, so swapping two of them still compiles but
     * binds the wrong view; keep this order in step with the caller.
     */
    public ActivityPianoBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivAddKey,
            ImageView ivPianoBack, ImageView ivPianoRecordListIcon, ImageView ivPianoScoreIcon,
            ImageView ivReduceKey, ImageView ivStopVoice, ImageView ivVoice, LinearLayout llRecording,
            PianoKeyBoard pianoKeyboard, PianoSeekBar keyboardScrollBar, TextView tvRecordTime) {
        // The cast to Object selects the ViewDataBinding constructor that takes the component as
        // Object, and super must run before any field is set.
        super((Object) _bindingComponent, _root, 0);
        this.ivAddKey = ivAddKey;
        this.ivPianoBack = ivPianoBack;
        this.ivPianoRecordListIcon = ivPianoRecordListIcon;
        this.ivPianoScoreIcon = ivPianoScoreIcon;
        this.ivReduceKey = ivReduceKey;
        this.ivStopVoice = ivStopVoice;
        this.ivVoice = ivVoice;
        this.llRecording = llRecording;
        this.pianoKeyboard = pianoKeyboard;
        this.keyboardScrollBar = keyboardScrollBar;
        this.tvRecordTime = tvRecordTime;
    }
}
