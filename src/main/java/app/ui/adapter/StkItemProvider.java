/*
 * Binds eight kinds of list row through one provider class. The type passed with the adapter picks
 * both the layout from getLayoutId and the branch in convert. That branch casts the shared adapter
 * to its concrete class to read its state, such as the selected index, the playing file, the icon
 * list or edit mode. The adapter and the type must match, because a mismatched pair fails its cast
 * while binding. Every type reports view type 1.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.more.about.DefAboutItemAdapter;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.piano.lib.ui.PianoRecFileAdapter;
import com.valtaza.piano.lib.ui.PianoSongCategoryAdapter;

import flc.ast.R;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.adapter.HotSongAdapter;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.adapter.RecordListAdapter;

import java.io.File;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.RoundImageView;
import stark.common.bean.StkResBean;

/* One provider for several adapters; the type selects the adapter and layout. */
public final class StkItemProvider extends BaseItemProvider {
    /**
     * Chooses the layout and the binding branch. The adapter classes are: 0 DefAboutItemAdapter, 1
     * PianoRecFileAdapter, 2 PianoSongCategoryAdapter, 3 HotMusicAdapter, 4 HotSongAdapter, 5
     * MusicTitleAdapter, 6 PianoScoreAdapter, and any other value RecordListAdapter.
     */
    public final int type;
    /**
     * Read by convert only after it is cast to the adapter class for this type; every row the
     * provider binds shares it.
     */
    public final StkProviderMultiAdapter adapter;

    public StkItemProvider(StkProviderMultiAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final void convert(BaseViewHolder helper, Object data) {
        // Reused by cases 0 to 2 as the computed visibility or selection flag; starting false
        // means a branch only sets it when the answer is true.
        boolean active = false;
        StkProviderMultiAdapter stkProviderMultiAdapter = this.adapter;
        switch (this.type) {
            case 0:
                // Case 0 needs the adapter only to find the last data row.
                DefAboutItemAdapter defAboutItemAdapter = (DefAboutItemAdapter) stkProviderMultiAdapter;
                helper.setText(R.id.tv_about_item_title, ((AboutItem) data).getTitle());
                // The divider shows on every row except the last real data row. With 5 items,
                // position 4 equals 5 - 1 and hides it, while positions 0 to 3 show it.
                if (helper.getAdapterPosition() != defAboutItemAdapter.getRealDataCount() - 1) {
                    active = true;
                }
                helper.setVisible(R.id.view_line, active);
                return;
            case 1:
                File file = (File) data;
                helper.setText(R.id.tv_name_piano_rec_list, (file == null ? "" : FileUtils.getFileNameNoExtension(file.getPath())));
                // lastModified gives epoch milliseconds, formatted here to second precision.
                helper.setText(R.id.tv_time_piano_rec_list, TimeUtil.timeByPattern(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
                PianoRecFileAdapter pianoRecFileAdapter = (PianoRecFileAdapter) stkProviderMultiAdapter;
                // Compares by reference, so the pause icon appears only when this row holds the
                // very File object the adapter is playing and playback is on. An equal but
                // separate File shows the play icon.
                if (pianoRecFileAdapter.playingFile == file && pianoRecFileAdapter.playing) {
                    active = true;
                }
                helper.setImageResource(R.id.iv_play_piano_rec_list, active ? R.drawable.icon_pause : R.drawable.icon_play);
                return;
            case 2:
                // Category rows bind a plain string name.
                String cateName = (String) data;
                // Uses the adapter position, not the binding position, for the comparison with
                // selectedIndex.
                int adapterPosition = helper.getAdapterPosition();
                PianoSongCategoryAdapter pianoSongCategoryAdapter = (PianoSongCategoryAdapter) stkProviderMultiAdapter;
                View view = helper.itemView;
                // Only the row at the adapter's selectedIndex is marked selected; all others
                // are cleared, so recycled views don't keep a stale highlight.
                if (adapterPosition == pianoSongCategoryAdapter.selectedIndex) {
                    active = true;
                }
                view.setSelected(active);
                TextView textView = helper.getView(R.id.tv_name_item_piano_song_category);
                textView.setText(cateName);
                return;
            case 3:
                MidFileBean midFileBean = (MidFileBean) data;
                helper.setText(R.id.tv_title_hot_music, midFileBean.getFileName());
                HotMusicAdapter hotMusicAdapter = (HotMusicAdapter) stkProviderMultiAdapter;
                // With no iconList, every row gets the default image. Otherwise iconList must
                // have an entry for every bound position, or the get fails.
                if (hotMusicAdapter.iconList == null) {
                    // ic_leg_lib is the shared image for every row when the adapter has no icon
                    // list.
                    helper.setImageResource(R.id.iv_image_hot_music, R.drawable.ic_leg_lib);
                } else {
                    int bindingAdapterPosition = helper.getBindingAdapterPosition();
                    helper.setImageResource(R.id.iv_image_hot_music, hotMusicAdapter.iconList.get(bindingAdapterPosition).intValue());
                }
                // The value from MathUtil.randomInt(1, 4) sets how many of the four icons, counted
                // from the first, are selected. For example, 3 selects icons 1 to 3 and clears
                // icon 4. Any value outside 1 to 4 leaves all four untouched, so they keep the
                // state a recycled view held. The value is drawn again on each bind, so a rebound
                // row can show a different count.
                int iconCount = MathUtil.randomInt(1, 4);
                if (iconCount != 1) {
                    if (iconCount != 2) {
                        if (iconCount != 3) {
                            if (iconCount == 4) {
                                helper.getView(R.id.iv_cry_hot_music1).setSelected(true);
                                helper.getView(R.id.iv_cry_hot_music2).setSelected(true);
                                helper.getView(R.id.iv_cry_hot_music3).setSelected(true);
                                helper.getView(R.id.iv_cry_hot_music4).setSelected(true);
                                return;
                            }
                            return;
                        }
                        helper.getView(R.id.iv_cry_hot_music1).setSelected(true);
                        helper.getView(R.id.iv_cry_hot_music2).setSelected(true);
                        helper.getView(R.id.iv_cry_hot_music3).setSelected(true);
                        helper.getView(R.id.iv_cry_hot_music4).setSelected(false);
                        return;
                    }
                    helper.getView(R.id.iv_cry_hot_music1).setSelected(true);
                    helper.getView(R.id.iv_cry_hot_music2).setSelected(true);
                    helper.getView(R.id.iv_cry_hot_music3).setSelected(false);
                    helper.getView(R.id.iv_cry_hot_music4).setSelected(false);
                    return;
                }
                helper.getView(R.id.iv_cry_hot_music1).setSelected(true);
                helper.getView(R.id.iv_cry_hot_music2).setSelected(false);
                helper.getView(R.id.iv_cry_hot_music3).setSelected(false);
                helper.getView(R.id.iv_cry_hot_music4).setSelected(false);
                return;
            case 4:
                MidFileBean song = (MidFileBean) data;
                helper.setText(R.id.tv_title_hot_song, song.getFileName());
                // Case 4 indexes iconList by binding position, the same position source as case 3.
                int songPosition = helper.getBindingAdapterPosition();
                HotSongAdapter hotSongAdapter = (HotSongAdapter) stkProviderMultiAdapter;
                // iconList must have an entry for every bound position. Unlike case 3, there is no
                // null fallback here.
                helper.setImageResource(R.id.iv_image_hot_song, hotSongAdapter.iconList.get(songPosition).intValue());
                // Same scheme with five stars: a value n selects stars 1 to n and clears the rest,
                // so 2 lights stars 1 and 2 and clears stars 3 to 5. Values outside 1 to 5 change
                // nothing. Each bind draws a new value, so a row's rating can change when it
                // scrolls back into view.
                int starCount = MathUtil.randomInt(1, 5);
                if (starCount != 1) {
                    if (starCount != 2) {
                        if (starCount != 3) {
                            if (starCount != 4) {
                                if (starCount == 5) {
                                    helper.getView(R.id.iv_star1).setSelected(true);
                                    helper.getView(R.id.iv_star2).setSelected(true);
                                    helper.getView(R.id.iv_star3).setSelected(true);
                                    helper.getView(R.id.iv_star4).setSelected(true);
                                    helper.getView(R.id.iv_star5).setSelected(true);
                                    return;
                                }
                                return;
                            }
                            helper.getView(R.id.iv_star1).setSelected(true);
                            helper.getView(R.id.iv_star2).setSelected(true);
                            helper.getView(R.id.iv_star3).setSelected(true);
                            helper.getView(R.id.iv_star4).setSelected(true);
                            helper.getView(R.id.iv_star5).setSelected(false);
                            return;
                        }
                        helper.getView(R.id.iv_star1).setSelected(true);
                        helper.getView(R.id.iv_star2).setSelected(true);
                        helper.getView(R.id.iv_star3).setSelected(true);
                        helper.getView(R.id.iv_star4).setSelected(false);
                        helper.getView(R.id.iv_star5).setSelected(false);
                        return;
                    }
                    helper.getView(R.id.iv_star1).setSelected(true);
                    helper.getView(R.id.iv_star2).setSelected(true);
                    helper.getView(R.id.iv_star3).setSelected(false);
                    helper.getView(R.id.iv_star4).setSelected(false);
                    helper.getView(R.id.iv_star5).setSelected(false);
                    return;
                }
                helper.getView(R.id.iv_star1).setSelected(true);
                helper.getView(R.id.iv_star2).setSelected(false);
                helper.getView(R.id.iv_star3).setSelected(false);
                helper.getView(R.id.iv_star4).setSelected(false);
                helper.getView(R.id.iv_star5).setSelected(false);
                return;
            case 5:
                // Title rows bind a plain string.
                String musicName = (String) data;
                TextView titleView = helper.getView(R.id.tv_name_music_title);
                titleView.setText(musicName);
                // The selected title is shown white with its underline
                // visible. Every other title is grey with the underline hidden.
                if (helper.getBindingAdapterPosition() == ((MusicTitleAdapter) stkProviderMultiAdapter).selectedPosition) {
                    helper.setVisible(R.id.tv_line_music_title, true);
                    titleView.setTextColor(Color.WHITE);
                    return;
                } else {
                    helper.setVisible(R.id.tv_line_music_title, false);
                    titleView.setTextColor(Color.parseColor("#D0D0D0"));
                    return;
                }
            case 6:
                StkResBean stkResBean = (StkResBean) data;
                RoundImageView roundImageView = helper.getView(R.id.riv_adapter_music_score);
                // Glide loads the thumbnail URL with disk caching set to ALL, first showing a
                // 0.1-size version of the same request while the full image loads.
                Glide.with(getContext()).load(stkResBean.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).into(roundImageView);
                helper.setText(R.id.tv_title_adapter_music_score, stkResBean.getName());
                // The download count is a fresh MathUtil.randomInt(500, 5000) value placed into
                // the download_count string on each bind, so it is not tied to the resource.
                helper.setText(R.id.tv_name_adapter_music_score, getContext().getString(R.string.download_count, Integer.valueOf(MathUtil.randomInt(500, 5000))));
                PianoScoreAdapter pianoScoreAdapter = (PianoScoreAdapter) stkProviderMultiAdapter;
                List<StkResBean> scoreList = pianoScoreAdapter.scoreList;
                // With a non-empty scoreList, the edit marker follows membership in that list,
                // tested with contains and so with StkResBean's equals. With a null or empty list
                // it falls back to the bean's own selected flag.
                if (scoreList != null && scoreList.size() != 0) {
                    helper.getView(R.id.riv_adapter_music_score_edit).setSelected(pianoScoreAdapter.scoreList.contains(stkResBean));
                    return;
                } else {
                    helper.getView(R.id.riv_adapter_music_score_edit).setSelected(stkResBean.isSelected());
                    return;
                }
            default:
                // The default branch binds a recording list row for every type value not listed
                // above.
                AudioBean audioBean = (AudioBean) data;
                helper.setText(R.id.tv_name_adapter_recording_list, audioBean.getName());
                // dateModified is treated as seconds. Multiplying by the long 1000L keeps the
                // product in long range, since 1,700,000,000 × 1000 would overflow an int.
                helper.setText(R.id.tv_time_adapter_recording_list, TimeUtils.millis2String(audioBean.getDateModified() * 1000L, "yyyy-MM-dd"));
                // Duration is in milliseconds and formatted as minutes and seconds, so 95,000 ms
                // shows 01:35.
                helper.setText(R.id.tv_duration_adapter_recording_list, TimeUtils.millis2String(audioBean.getDuration(), "mm:ss"));
                ImageView imageView = helper.getView(R.id.iv_play_adapter_recording_list);
                // Only the selected recording shows the progress text and the bofang image. Other
                // rows hide the progress text entirely (gone) and show the ic_liietener image.
                if (audioBean.isSelected()) {
                    // The progress text is the adapter's checkedPosition passed through
                    // TimeUtil.getMmss, with a trailing slash so it reads in front of the
                    // duration.
                    helper.setText(R.id.tv_progress_adapter_recording_list, TimeUtil.getMmss(((RecordListAdapter) stkProviderMultiAdapter).checkedPosition) + "/");
                    helper.setGone(R.id.tv_progress_adapter_recording_list, false);
                    imageView.setImageResource(R.drawable.bofang);
                } else {
                    helper.setGone(R.id.tv_progress_adapter_recording_list, true);
                    imageView.setImageResource(R.drawable.ic_liietener);
                }
                RecordListAdapter recordListAdapter = (RecordListAdapter) stkProviderMultiAdapter;
                // Edit mode shows both the selection marker and the operation row on every row;
                // outside edit mode both are gone and take no space.
                if (recordListAdapter.editMode) {
                    helper.setGone(R.id.iv_sel_adapter_recording_list, false);
                    helper.setGone(R.id.ll_operate_adapter_recording_list, false);
                    return;
                }
                helper.setGone(R.id.iv_sel_adapter_recording_list, true);
                helper.setGone(R.id.ll_operate_adapter_recording_list, true);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getItemViewType() {
        // Every branch returns 1, so all providers of this class report the same view type, and an
        // adapter cannot tell two of them apart by type.
        switch (this.type) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            case 3:
                return 1;
            case 4:
                return 1;
            case 5:
                return 1;
            case 6:
                return 1;
            default:
                return 1;
        }
    }

    @Override // com.chad.library.adapter.base.provider.BaseItemProvider
    public final int getLayoutId() {
        // Each layout must contain the view IDs that its convert branch looks up; a mismatch makes
        // those lookups fail at bind time.
        switch (this.type) {
            case 0:
                return R.layout.item_activity_def_about;
            case 1:
                return R.layout.adapter_piano_rec_file;
            case 2:
                return R.layout.item_piano_track_adapter;
            case 3:
                return R.layout.adapter_music_cry;
            case 4:
                return R.layout.adapter_hot_music;
            case 5:
                return R.layout.adapter_music_title;
            case 6:
                return R.layout.adapter_music_show_main;
            default:
                return R.layout.adapter_recording_list;
        }
    }
}
