package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the unused ItemRecordBindingImpl; declares no views. */
public abstract class ItemRecordBinding extends ViewDataBinding {
    public ItemRecordBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
