package flc.ast.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The home screen binds no views: its entries call the activity's onClick from the layout.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root) {
        super((Object) _bindingComponent, _root, 0);
    }
}
