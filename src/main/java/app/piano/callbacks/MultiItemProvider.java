/*
 * Binds one row type of a multi-type list adapter, and the mode fixed at construction chooses its
 * layout and binding. Mode 0 shows numbered MIDI song names, 1 staff clef choices and 2 saved
 * recordings with a select mark. Any other value shows video entries with a Glide-loaded cover.
 * The adapter takes the layout from getLayoutId and calls convert with each item, which is cast to
 * the mode's class. Each provider must therefore receive items of its own type only.
 */
package app.piano.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import flc.ast.R;
import flc.ast.bean.RecordBean;

import stark.common.basic.utils.MathUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

public final class MultiItemProvider extends BaseItemProvider {
    public final int mode;

    public MultiItemProvider(int mode) {
        this.mode = mode;
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        switch (mode) {
            case 0:
                MidFileBean midBean = (MidFileBean) item;
                // The int addition runs before the string join, so adapter position 0 with file
                // name song.mid shows "1 、song.mid", not "01".
                helper.setText(R.id.tv_mid_song_name, helper.getAdapterPosition() + 1 + " 、" + midBean.getFileName());
                break;
            case 1:
                StaffClefType clef = (StaffClefType) item;
                ImageView ivCheIcon = (ImageView) helper.getView(R.id.iv_icon_che);
                // LOW and HIGH each have their own icon, and every other clef type shares the
                // third.
                if (clef == StaffClefType.LOW) {
                    ivCheIcon.setImageResource(R.drawable.icon_menu_che_select);
                } else if (clef == StaffClefType.HIGH) {
                    ivCheIcon.setImageResource(R.drawable.icon_menu_here_select);
                } else {
                    ivCheIcon.setImageResource(R.drawable.icon_menu_sheng_select);
                }
                ((TextView) helper.getView(R.id.tv_mid_song_name)).setText(clef.getName());
                // The mark compares against the clef StaffManager holds at bind time, so the list
                // must be rebound after that clef changes for the mark to move.
                boolean isSelected = StaffManager.getInstance().getStaffClefType() == clef;
                helper.itemView.setSelected(isSelected);
                View viewSelected = helper.getView(R.id.iv_icon_selected);
                int visibility = View.VISIBLE;
                // Only the row matching StaffManager's current clef shows the mark, and the hidden
                // mark keeps its space.
                if (!isSelected) {
                    visibility = View.INVISIBLE;
                }
                viewSelected.setVisibility(visibility);
                break;
            case 2:
                RecordBean recordBean = (RecordBean) item;
                helper.setText(R.id.tv_name, recordBean.getName());
                helper.setText(R.id.tv_time, recordBean.getTime());
                // The mark follows the bean's own selected flag, which this provider reads but
                // never changes.
                if (recordBean.isSelected()) {
                    helper.setImageResource(R.id.iv_select, R.drawable.btn_select_y);
                } else {
                    helper.setImageResource(R.id.iv_select, R.drawable.btn_select_n);
                }
                break;
            default:
                StkResBean resBean = (StkResBean) item;
                RoundImageView ivItemVideoCover = (RoundImageView) helper.getView(R.id.iv_item_video_cover);
                // thumbnail(0.1f) first shows the image at a tenth of its size while the full one
                // loads, and DiskCacheStrategy.ALL caches both the source and the resized data.
                Glide.with(this.context)
                     .load(resBean.getThumbUrl())
                     .diskCacheStrategy(DiskCacheStrategy.ALL)
                     .thumbnail(0.1f)
                     .into(ivItemVideoCover);
                helper.setText(R.id.tv_item_video_name, resBean.getName());
                // The play count comes from MathUtil.randomInt(500, 5000), drawn again on every
                // bind, so the shown number changes whenever the row is rebound.
                helper.setText(R.id.tv_item_video_hot_num, this.context.getString(R.string.video_play_num_fmt, MathUtil.randomInt(500, 5000)));
                break;
        }
    }

    @Override
    public final int getItemViewType() {
        // Every mode reports view type 1.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            default:
                return 1;
        }
    }

    @Override
    public final int getLayoutId() {
        switch (mode) {
            case 0:
                return R.layout.item_song_main_mid;
            case 1:
                return R.layout.item_song_category;
            case 2:
                return R.layout.item_my_mid;
            default:
                return R.layout.item_video_recommend;
        }
    }
}
