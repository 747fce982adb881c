package flc.ast.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the unused ItemPianoScoreBindingImpl; declares no views. */
public abstract class ItemPianoScoreBinding extends ViewDataBinding {
    public ItemPianoScoreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
