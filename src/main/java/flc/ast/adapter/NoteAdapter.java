/*
 * Binds Integer items to rows built from item_note: BaseDBRVAdapter binds first, then the number
 * is written into tvNote, just as BeatAdapter does.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemNoteBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class NoteAdapter extends BaseDBRVAdapter<Integer, ItemNoteBinding> {

    public NoteAdapter() {
        super(R.layout.item_note, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemNoteBinding> helper, Integer item) {
        super.convert(helper, item);
        ItemNoteBinding dataBinding = helper.getDataBinding();
        // With item 3 the row reads "3"; a null item is written as the text "null" rather than
        // throwing.
        dataBinding.tvNote.setText(item + "");
    }
}
