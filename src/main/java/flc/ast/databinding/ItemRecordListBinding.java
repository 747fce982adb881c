package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the unused ItemRecordListBindingImpl; declares no views. */
public abstract class ItemRecordListBinding extends ViewDataBinding {
    public ItemRecordListBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
