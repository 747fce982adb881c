/*
 * Holds the metronome screen's fourteen views as public final fields, filled once by the
 * constructor in the order they are passed. MetronomeFragment and helpers such as BeaterListener
 * reach them through the fragment's binding, for example to mark the current beat on beatView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.beat.lib.core.BeatView;
import stark.common.basic.view.StkTextView;

/**
 * The views in ascending id order (the order of the Impl constructor), named as MetronomeFragment
 * reads them. The 0 passed up declares no observable fields.
 */
public abstract class FragmentMetronomeBinding extends ViewDataBinding {
    /**
     * BeaterListener calls setCurrentBeat on this view with each beat index, but only while the
     * fragment still has a view.
     */
    public final BeatView beatView;
    public final RelativeLayout event1Container;
    public final RelativeLayout event5Container;
    public final ImageView ivAdd;
    public final ImageView ivMinus;
    public final TextView tvBpm;
    public final ImageView ivPlay;
    public final ImageView ivRecord;
    public final ImageView ivRotate;
    public final ImageView ivSetting;
    public final TextView tvNote;
    /**
     * Its type is ImageView despite the tv prefix, so only ImageView calls compile against it;
     * tvTimbre below is a StkTextView.
     */
    public final ImageView tvTimer;
    public final StkTextView tvTimbre;
    public final TextView tvRecordTime;

    /**
     * Views are matched by position only, so the argument order must follow the field order.
     * Swapping two views of the same type, such as ivAdd and ivMinus, would still compile.
     */
    public FragmentMetronomeBinding(DataBindingComponent _bindingComponent, View _root, BeatView beatView,
            RelativeLayout event1Container, RelativeLayout event5Container, ImageView ivAdd,
            ImageView ivMinus, TextView tvBpm, ImageView ivPlay, ImageView ivRecord, ImageView ivRotate,
            ImageView ivSetting, TextView tvNote, ImageView tvTimer, StkTextView tvTimbre,
            TextView tvRecordTime) {
        super((Object) _bindingComponent, _root, 0);
        this.beatView = beatView;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivAdd = ivAdd;
        this.ivMinus = ivMinus;
        this.tvBpm = tvBpm;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.ivRotate = ivRotate;
        this.ivSetting = ivSetting;
        this.tvNote = tvNote;
        this.tvTimer = tvTimer;
        this.tvTimbre = tvTimbre;
        this.tvRecordTime = tvRecordTime;
    }
}
