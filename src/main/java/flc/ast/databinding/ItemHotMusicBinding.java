package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the unused ItemHotMusicBindingImpl; declares no views. */
public abstract class ItemHotMusicBinding extends ViewDataBinding {
    public ItemHotMusicBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
