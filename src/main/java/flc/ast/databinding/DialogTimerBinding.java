package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * The views in ascending id order (the order of the Impl constructor), named as TimerDialog reads
 * them. The 0 passed up declares no observable fields.
 */
public abstract class DialogTimerBinding extends ViewDataBinding {
    public final ImageView ivTimerState;
    public final ImageView tvTimerCancel;
    public final RecyclerView rvMinute;
    public final RecyclerView rvSecond;
    public final StkTextView tvTimerOk;

    public DialogTimerBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivTimerState,
            ImageView tvTimerCancel, RecyclerView rvMinute, RecyclerView rvSecond, StkTextView tvTimerOk) {
        super((Object) _bindingComponent, _root, 0);
        this.ivTimerState = ivTimerState;
        this.tvTimerCancel = tvTimerCancel;
        this.rvMinute = rvMinute;
        this.rvSecond = rvSecond;
        this.tvTimerOk = tvTimerOk;
    }
}
