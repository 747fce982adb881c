package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views in ascending id order (the order of the Impl constructor), named as TimbreDialog reads
 * them. The 0 passed up declares no observable fields.
 */
public abstract class DialogTimbreBinding extends ViewDataBinding {
    public final ImageView tvCancel;
    public final ImageView tvOk;
    public final RecyclerView rvTimbre;

    public DialogTimbreBinding(DataBindingComponent _bindingComponent, View _root, ImageView tvCancel,
            ImageView tvOk, RecyclerView rvTimbre) {
        super((Object) _bindingComponent, _root, 0);
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.rvTimbre = rvTimbre;
    }
}
