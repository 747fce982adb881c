/*
 * Renders BeatSoundType entries as item_timbre rows showing each type's name. The row whose
 * position equals selectedPosition is highlighted by changing its text color and background and by
 * showing its image.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.beat.lib.core.BeatSoundType;

import flc.ast.R;
import flc.ast.databinding.ItemTimbreBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TimbreAdapter extends BaseDBRVAdapter<BeatSoundType, ItemTimbreBinding> {

    /**
     * Defaults to 0, so the first row is highlighted at the start; assigning a new value redraws
     * nothing, and rows pick it up only when convert runs for them again.
     */
    public int selectedPosition;

    public TimbreAdapter() {
        super(R.layout.item_timbre, 0);
    }

    @Override
    public final void convert(@NonNull BaseDataBindingHolder<ItemTimbreBinding> helper, BeatSoundType item) {
        super.convert(helper, item);
        ItemTimbreBinding dataBinding = helper.getDataBinding();
        dataBinding.text.setText(item.getName());

        int position = helper.getBindingAdapterPosition();
        // Both branches set the text color, the background and the image visibility, because
        // holders are recycled and a holder last drawn as selected would otherwise keep its white
        // text on another row.
        if (position == selectedPosition) {
            dataBinding.text.setTextColor(Color.WHITE);
            dataBinding.text.setBackgroundColor(Color.TRANSPARENT);
            dataBinding.image.setVisibility(View.VISIBLE);
        } else {
            dataBinding.text.setTextColor(Color.parseColor("#949494"));
            dataBinding.text.setBackgroundColor(Color.parseColor("#F7F7F7"));
            dataBinding.image.setVisibility(View.INVISIBLE);
        }
    }
}
