/*
 * Shows a list of integers as RecyclerView rows inflated from item_note. The base class binds each
 * row first, then the row's tvNote displays the value as text.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import flc.ast.R;
import flc.ast.databinding.ItemNoteBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class BeatAdapter extends BaseDBRVAdapter<Integer, ItemNoteBinding> {

    public BeatAdapter() {
        super(R.layout.item_note, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemNoteBinding> helper, Integer item) {
        super.convert(helper, item);
        ItemNoteBinding dataBinding = helper.getDataBinding();
        // Appending "" turns 12 into the string "12"; passing the Integer directly would pick
        // setText(int), which treats the number as a string resource id.
        dataBinding.tvNote.setText(item + "");
    }
}
