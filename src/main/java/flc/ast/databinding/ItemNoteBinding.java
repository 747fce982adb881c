package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views in ascending id order (the order of the Impl constructor), named as NoteAdapter and
 * BeatAdapter (the root TextView) reads them. The 0 passed up declares no observable fields.
 */
public abstract class ItemNoteBinding extends ViewDataBinding {
    public final TextView tvNote;

    public ItemNoteBinding(DataBindingComponent _bindingComponent, View _root, TextView tvNote) {
        super((Object) _bindingComponent, _root, 0);
        this.tvNote = tvNote;
    }
}
