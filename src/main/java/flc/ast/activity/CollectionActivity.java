/*
 * Shows one of three saved collections, chosen by the static collectionType set before the screen
 * opens. Type 1 shows the teach list, type 2 the piano score list and type 5 the song list from
 * CollectionStore; any other value loads nothing. Each onResume builds a fresh adapter for the
 * chosen type, loads the stored list and switches between the list and the empty-state subtitle.
 * Row buttons open details or training, or remove items and write the remaining list back to the
 * store. The clean button opens a confirm dialog unless the current list is empty, and static
 * accessors hand the adapters to that dialog's callback.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cleanup.CollectionCleanCallback;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.TrainMode;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HotSongAdapter;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.adapter.ScoreHotAdapter;
import flc.ast.databinding.ActivityCollectionBinding;
import flc.ast.dialog.CleanDialog;
import flc.ast.util.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RandomUtil;
import stark.common.bean.StkResBean;

public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {
    /**
     * Static, so it must be set before this screen resumes and stays set for later visits until
     * changed.
     */
    public static int collectionType;
    private HotSongAdapter mHotSongAdapter;
    /**
     * Drawable ids rebuilt on every song load and shuffled before being handed to the song
     * adapter.
     */
    private List<Integer> mHotSongIconList;
    private PianoScoreAdapter mPianoScoreAdapter;
    private ScoreHotAdapter mScoreHotAdapter;
    /**
     * Holds the piano scores still collected. The score tab saves this list, not the adapter's
     * rows, so an unselected row stays visible but is dropped from storage.
     */
    private List<StkResBean> mStkResBeanList;
    
    /**
     * Dispatches on collectionType: 2 builds the score list, 5 the song list and 1 the teach list.
     * Any other value returns with no adapter set up.
     */
    private void getCollectionData() {
        if (collectionType == 2) {
            setScoreControl();
        } else if (collectionType != 5) {
            if (collectionType != 1) {
                return;
            }
            setTeachControl();
        } else {
            getSongControl();
        }
    }
    
    /**
     * Builds a new song adapter on each call, so rows from an earlier load are not carried over.
     */
    private void getSongControl() {
        this.mDataBinding.titleView.setText(R.string.song);
        getSongIconData();
        this.mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mHotSongAdapter = new HotSongAdapter();
        this.mDataBinding.recordList.setAdapter(this.mHotSongAdapter);
        this.mHotSongAdapter.addChildClickViewIds(R.id.ivHotSongFm, R.id.ivHotSongCollect);
        this.mHotSongAdapter.setOnItemChildClickListener(this);
        List<MidFileBean> songList = CollectionStore.getSongList();
        // A null or empty stored list shows the subtitle and returns before any rows or icons are
        // given to the adapter.
        if (songList == null || songList.size() == 0) {
            this.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
            this.mDataBinding.recordList.setVisibility(View.GONE);
            return;
        }
        this.mDataBinding.subtitleView.setVisibility(View.GONE);
        this.mDataBinding.recordList.setVisibility(View.VISIBLE);
        // The icons are shuffled on every load, so a song's icon can change between visits.
        this.mHotSongAdapter.iconList = RandomUtil.randomSortList(this.mHotSongIconList);
        this.mHotSongAdapter.setNewInstance(songList);
    }
    
    private void getSongIconData() {
        // A new list of 36 drawable ids is built each time rather than reused.
        this.mHotSongIconList = new ArrayList<>();
        this.mHotSongIconList.add(R.drawable.acvdfv);
        this.mHotSongIconList.add(R.drawable.aerssvd);
        this.mHotSongIconList.add(R.drawable.adbbfr);
        this.mHotSongIconList.add(R.drawable.adv);
        this.mHotSongIconList.add(R.drawable.anhby);
        this.mHotSongIconList.add(R.drawable.avrdf);
        this.mHotSongIconList.add(R.drawable.bbreaw);
        this.mHotSongIconList.add(R.drawable.bfew);
        this.mHotSongIconList.add(R.drawable.dvfcb);
        this.mHotSongIconList.add(R.drawable.asaxdc);
        this.mHotSongIconList.add(R.drawable.asdwwa);
        this.mHotSongIconList.add(R.drawable.asfsd);
        this.mHotSongIconList.add(R.drawable.aswer);
        this.mHotSongIconList.add(R.drawable.afwwe);
        this.mHotSongIconList.add(R.drawable.awed);
        this.mHotSongIconList.add(R.drawable.bnjuy);
        this.mHotSongIconList.add(R.drawable.cfvf);
        this.mHotSongIconList.add(R.drawable.ghjhlik);
        this.mHotSongIconList.add(R.drawable.hbhjnk);
        this.mHotSongIconList.add(R.drawable.hgj);
        this.mHotSongIconList.add(R.drawable.nbm);
        this.mHotSongIconList.add(R.drawable.ojik);
        this.mHotSongIconList.add(R.drawable.jhyjhj);
        this.mHotSongIconList.add(R.drawable.qedc);
        this.mHotSongIconList.add(R.drawable.qwx);
        this.mHotSongIconList.add(R.drawable.fwr);
        this.mHotSongIconList.add(R.drawable.gthbn);
        this.mHotSongIconList.add(R.drawable.dbrtn);
        this.mHotSongIconList.add(R.drawable.drbn);
        this.mHotSongIconList.add(R.drawable.frgt);
        this.mHotSongIconList.add(R.drawable.ftby);
        this.mHotSongIconList.add(R.drawable.jhnbf);
        this.mHotSongIconList.add(R.drawable.JIET);
        this.mHotSongIconList.add(R.drawable.oumnh);
        this.mHotSongIconList.add(R.drawable.iohhjji);
        this.mHotSongIconList.add(R.drawable.mhnhyu);
    }
    
    /**
     * Builds the score screen. The tracking list starts empty here and is filled only if stored
     * scores exist.
     */
    private void setScoreControl() {
        this.mStkResBeanList = new ArrayList<>();
        this.mDataBinding.titleView.setText(R.string.piano_score);
        this.mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mPianoScoreAdapter = new PianoScoreAdapter();
        this.mPianoScoreAdapter.scoreList = new ArrayList<>();
        this.mDataBinding.recordList.setAdapter(this.mPianoScoreAdapter);
        this.mPianoScoreAdapter.addChildClickViewIds(R.id.ivScoreCollect, R.id.ivScoreGoDetail, R.id.ivScoreDelete);
        this.mPianoScoreAdapter.setOnItemChildClickListener(this);
        List<StkResBean> pianoScoreList = CollectionStore.getPianoScoreList();
        if (pianoScoreList == null || pianoScoreList.size() == 0) {
            this.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
            this.mDataBinding.recordList.setVisibility(View.GONE);
            return;
        }
        // The tracking list gets its own copy of the stored scores, while the adapter shows the
        // stored list itself, so changes to one list do not alter the other.
        this.mStkResBeanList.addAll(pianoScoreList);
        this.mDataBinding.subtitleView.setVisibility(View.GONE);
        this.mDataBinding.recordList.setVisibility(View.VISIBLE);
        // Every stored score is a collected one, so all rows start marked selected.
        for (StkResBean stkResBean : pianoScoreList) {
            stkResBean.setSelected(true);
        }
        this.mPianoScoreAdapter.setNewInstance(pianoScoreList);
    }
    
    /**
     * Builds the teach screen; its rows come straight from the store, and removing a row is the
     * only change made here.
     */
    private void setTeachControl() {
        this.mDataBinding.titleView.setText(R.string.piano_teach);
        this.mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mScoreHotAdapter = new ScoreHotAdapter();
        this.mDataBinding.recordList.setAdapter(this.mScoreHotAdapter);
        this.mScoreHotAdapter.addChildClickViewIds(R.id.ivScreenGoDetail, R.id.tvScreenCollect);
        this.mScoreHotAdapter.setOnItemChildClickListener(this);
        List<StkResBean> teachList = CollectionStore.getTeachList();
        if (teachList == null || teachList.size() == 0) {
            this.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
            this.mDataBinding.recordList.setVisibility(View.GONE);
            return;
        }
        this.mDataBinding.subtitleView.setVisibility(View.GONE);
        this.mDataBinding.recordList.setVisibility(View.VISIBLE);
        this.mScoreHotAdapter.setNewInstance(teachList);
    }
    
    /**
     * Loading happens in onResume instead, so the lists refresh each time the screen comes back.
     */
    @Override
    public void initData() {
    }
    
    @Override
    public void initView() {
        getStartEvent1(this.mDataBinding.rootLayout);
        // The title view finishes the screen, acting as the back control.
        this.mDataBinding.titleView.setOnClickListener(this);
        this.mDataBinding.cleanView.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each type checks its own adapter; an empty one calls U_2.a with the no-collection
        // message and opens no dialog. Types other than 1, 2 and 5 skip the check.
        if (id == R.id.cleanView) {
            if (collectionType == 2) {
                if (this.mPianoScoreAdapter.getData().size() == 0) {
                    U_2.a(R.string.no_collection);
                    return;
                }
            } else if (collectionType == 1) {
                if (this.mScoreHotAdapter.getData().size() == 0) {
                    U_2.a(R.string.no_collection);
                    return;
                }
            } else if (collectionType == 5 && this.mHotSongAdapter.getData().size() == 0) {
                U_2.a(R.string.no_collection);
                return;
            }
            CleanDialog cleanDialog = new CleanDialog(this);
            cleanDialog.setListener(new CollectionCleanCallback(this, 4));
            cleanDialog.show();
        } else if (id == R.id.titleView) {
            finish();
        }
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_collection;
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter's class decides which list the click belongs to. Each branch reads the item
        // through its own field, so the position must index that adapter's rows.
        if (adapter instanceof ScoreHotAdapter) {
            StkResBean item = this.mScoreHotAdapter.getItem(position);
            int id = view.getId();
            if (id == R.id.ivScreenGoDetail) {
                DetailsActivity.start(this.mContext, item, 1);
            } else if (id == R.id.tvScreenCollect) {
                // Tapping collect on a teach row removes the row and writes the remaining rows as
                // JSON under the teach key, so the removal persists.
                this.mScoreHotAdapter.removeAt(position);
                CollectionStore.store.d("key_piano_teach_list", GsonUtils.toJson(this.mScoreHotAdapter.getData()));
                // Once the last row is gone, the subtitle replaces the list, matching the state a
                // fresh load of an empty store gives.
                if (this.mScoreHotAdapter.getData().size() == 0) {
                    this.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
                    this.mDataBinding.recordList.setVisibility(View.GONE);
                }
            }
        } else if (adapter instanceof PianoScoreAdapter) {
            StkResBean item = this.mPianoScoreAdapter.getItem(position);
            int id = view.getId();
            // Collect toggles the row rather than removing it. For example, unselecting B from A,
            // B, C saves A, C, but B stays listed, unselected, until the next resume rebuilds the
            // list without it.
            if (id == R.id.ivScoreCollect) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    this.mStkResBeanList.remove(item);
                } else {
                    item.setSelected(true);
                    this.mStkResBeanList.add(item);
                }
                this.mPianoScoreAdapter.notifyItemChanged(position);
                CollectionStore.savePianoScoreList(this.mStkResBeanList);
            } else if (id == R.id.ivScoreDelete) {
                // Delete removes the row outright and saves the scores still collected.
                this.mPianoScoreAdapter.removeAt(position);
                // If the row had already been unselected, it is no longer in the tracking list, so
                // this remove changes nothing and the save writes the same list.
                this.mStkResBeanList.remove(item);
                CollectionStore.savePianoScoreList(this.mStkResBeanList);
                if (this.mPianoScoreAdapter.getData().size() == 0) {
                    this.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
                    this.mDataBinding.recordList.setVisibility(View.GONE);
                }
            } else if (id == R.id.ivScoreGoDetail) {
                DetailsActivity.start(this.mContext, item, 2);
            }
        } else if (adapter instanceof HotSongAdapter) {
            int id = view.getId();
            if (id == R.id.ivHotSongCollect) {
                this.mHotSongAdapter.removeAt(position);
                // A song removal is written as JSON under the song key, from the adapter's
                // remaining rows.
                CollectionStore.store.d("key_song_collection_list", GsonUtils.toJson(this.mHotSongAdapter.getData()));
                if (this.mHotSongAdapter.getData().size() == 0) {
                    this.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
                    this.mDataBinding.recordList.setVisibility(View.GONE);
                }
            } else if (id == R.id.ivHotSongFm) {
                // Training opens with the whole song list and the tapped index, in
                // TrainMode.APPRECIATE.
                PianoTrainActivity.start(this.mContext, this.mHotSongAdapter.getData(), position, TrainMode.APPRECIATE);
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        getCollectionData();
    }
    
    // Adapter accessors used by the clean-dialog listener
    public static PianoScoreAdapter getScoreAdapter(CollectionActivity collectionActivity) {
        // Each accessor returns null until onResume has built the adapter for the matching type.
        return collectionActivity.mPianoScoreAdapter;
    }
    
    public static ScoreHotAdapter getTeachAdapter(CollectionActivity collectionActivity) {
        return collectionActivity.mScoreHotAdapter;
    }
    
    public static HotSongAdapter getSongAdapter(CollectionActivity collectionActivity) {
        return collectionActivity.mHotSongAdapter;
    }
}
