/*
 * Abstract binding for a dialog layout with three ImageViews, firstIcon, secondIcon and thirdIcon,
 * stored as final fields in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppreciateBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;

    public DialogAppreciateBinding(DataBindingComponent _bindingComponent, View _root, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon) {
        // The 0 registers no observable local fields, which the subclass relies on when
        // onFieldChange returns false.
        super((Object) _bindingComponent, _root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }

}
