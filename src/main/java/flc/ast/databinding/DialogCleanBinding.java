/*
 * Abstract binding for a dialog layout exposing two ImageViews, ivCleanCancel and ivCleanConfirm,
 * as final fields that the constructor assigns once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCleanBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCleanCancel;
    @NonNull
    public final ImageView ivCleanConfirm;

    public DialogCleanBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivCleanCancel, ImageView ivCleanConfirm) {
        // Zero local fields are registered, so no observable data can trigger a rebind of this
        // dialog.
        super((Object) _bindingComponent, _root, 0);
        this.ivCleanCancel = ivCleanCancel;
        this.ivCleanConfirm = ivCleanConfirm;
    }

}
