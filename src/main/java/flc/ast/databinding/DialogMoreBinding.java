package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views in ascending id order (the order of the Impl constructor), named as MoreDialog reads
 * them. The 0 passed up declares no observable fields.
 */
public abstract class DialogMoreBinding extends ViewDataBinding {
    public final TextView cancelText;
    public final TextView deleteText;
    public final TextView renameText;
    public final TextView saveText;

    public DialogMoreBinding(DataBindingComponent _bindingComponent, View _root, TextView cancelText,
            TextView deleteText, TextView renameText, TextView saveText) {
        super((Object) _bindingComponent, _root, 0);
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.renameText = renameText;
        this.saveText = saveText;
    }
}
