package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cleanup.CollectionCleanCallback;

import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.l_2;
import com.blankj.utilcode.util.x_2;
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

/**
 * Shows one kind of collected item chosen by collectionType: 1 teach, 2 piano score, 5 song; other
 * values build no list.
 */
public class CollectionActivity extends BaseAc<ActivityCollectionBinding> {
    /**
     * Static and read on every resume, so it must be set before this activity starts or resumes.
     */
    public static int collectionType;
    private HotSongAdapter mHotSongAdapter;
    private List<Integer> mHotSongIconList;
    private PianoScoreAdapter mPianoScoreAdapter;
    private ScoreHotAdapter mScoreHotAdapter;
    private List<StkResBean> mStkResBeanList;
    
    private void getCollectionData() {
        int i = collectionType;
        if (i == 2) {
            setScoreControl();
        } else if (i != 5) {
            if (i != 1) {
                return;
            }
            setTeachControl();
        } else {
            getSongControl();
        }
    }
    
    private void getSongControl() {
        ((ActivityCollectionBinding) this.mDataBinding).titleView.setText(R.string.song);
        getSongIconData();
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setLayoutManager(new LinearLayoutManager(this.mContext));
        // The adapter is attached before the empty check so the clean button can read its data
        // even when nothing is collected.
        HotSongAdapter hotSongAdapter = new HotSongAdapter();
        this.mHotSongAdapter = hotSongAdapter;
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setAdapter(hotSongAdapter);
        this.mHotSongAdapter.addChildClickViewIds(R.id.ivHotSongFm, R.id.ivHotSongCollect);
        this.mHotSongAdapter.setOnItemChildClickListener(this);
        List<MidFileBean> songList = CollectionStore.getSongList();
        if (songList == null || songList.size() == 0) {
            ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(0);
            ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(8);
            return;
        }
        ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(8);
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(0);
        // Row icons come from the icon list passed through RandomUtil.randomSortList.
        this.mHotSongAdapter.songList = RandomUtil.randomSortList(this.mHotSongIconList);
        this.mHotSongAdapter.setNewInstance(songList);
    }
    
    /**
     * Rebuilt on each load, since getSongControl runs at every resume; its 36 entries feed the
     * song row icons.
     */
    private void getSongIconData() {
        ArrayList arrayList = new ArrayList();
        this.mHotSongIconList = arrayList;
        arrayList.add(Integer.valueOf(R.drawable.acvdfv));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.aerssvd));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.adbbfr));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.adv));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.anhby));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.avrdf));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.bbreaw));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.bfew));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.dvfcb));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.asaxdc));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.asdwwa));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.asfsd));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.aswer));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.afwwe));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.awed));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.bnjuy));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.cfvf));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.ghjhlik));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.hbhjnk));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.hgj));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.nbm));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.ojik));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.jhyjhj));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.qedc));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.qwx));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.fwr));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.gthbn));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.dbrtn));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.drbn));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.frgt));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.ftby));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.jhnbf));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.JIET));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.oumnh));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.iohhjji));
        this.mHotSongIconList.add(Integer.valueOf(R.drawable.mhnhyu));
    }
    
    private void setScoreControl() {
        // mStkResBeanList holds the scores still collected; it is the list saved when a collect
        // icon is toggled.
        this.mStkResBeanList = new ArrayList();
        ((ActivityCollectionBinding) this.mDataBinding).titleView.setText(R.string.piano_score);
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setLayoutManager(new LinearLayoutManager(this.mContext));
        PianoScoreAdapter pianoScoreAdapter = new PianoScoreAdapter();
        this.mPianoScoreAdapter = pianoScoreAdapter;
        pianoScoreAdapter.scoreList = new ArrayList();
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setAdapter(this.mPianoScoreAdapter);
        this.mPianoScoreAdapter.addChildClickViewIds(R.id.ivScoreCollect, R.id.ivScoreGoDetail, R.id.ivScoreDelete);
        this.mPianoScoreAdapter.setOnItemChildClickListener(this);
        List<StkResBean> pianoScoreList = CollectionStore.getPianoScoreList();
        if (pianoScoreList == null || pianoScoreList.size() == 0) {
            ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(0);
            ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(8);
            return;
        }
        // Both lists hold the same bean objects, so marking them selected below also marks the
        // entries in mStkResBeanList.
        this.mStkResBeanList.addAll(pianoScoreList);
        ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(8);
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(0);
        // Everything loaded here is collected, so each row starts selected.
        for (StkResBean stkResBean : pianoScoreList) {
            stkResBean.setSelected(true);
        }
        this.mPianoScoreAdapter.setNewInstance(pianoScoreList);
    }
    
    private void setTeachControl() {
        ((ActivityCollectionBinding) this.mDataBinding).titleView.setText(R.string.piano_teach);
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setLayoutManager(new LinearLayoutManager(this.mContext));
        ScoreHotAdapter scoreHotAdapter = new ScoreHotAdapter();
        this.mScoreHotAdapter = scoreHotAdapter;
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setAdapter(scoreHotAdapter);
        this.mScoreHotAdapter.addChildClickViewIds(R.id.ivScreenGoDetail, R.id.tvScreenCollect);
        this.mScoreHotAdapter.setOnItemChildClickListener(this);
        List<StkResBean> teachList = CollectionStore.getTeachList();
        if (teachList == null || teachList.size() == 0) {
            ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(0);
            ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(8);
            return;
        }
        ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(8);
        ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(0);
        this.mScoreHotAdapter.setNewInstance(teachList);
    }
    
    /**
     * Left empty; loading happens in onResume so it also runs when returning to this screen.
     */
    @Override
    public void initData() {
    }
    
    @Override
    public void initView() {
        getStartEvent1(((ActivityCollectionBinding) this.mDataBinding).rootLayout);
        ((ActivityCollectionBinding) this.mDataBinding).titleView.setOnClickListener(this);
        ((ActivityCollectionBinding) this.mDataBinding).cleanView.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The clean dialog opens only when the current list has rows; a type other than 1, 2 or 5
        // opens it without any check.
        if (id == R.id.cleanView) {
            int i = collectionType;
            if (i == 2) {
                if (this.mPianoScoreAdapter.getData().size() == 0) {
                    U_2.a(R.string.no_collection);
                    return;
                }
            } else if (i == 1) {
                if (this.mScoreHotAdapter.getData().size() == 0) {
                    U_2.a(R.string.no_collection);
                    return;
                }
            } else if (i == 5 && this.mHotSongAdapter.getData().size() == 0) {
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
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // The adapter that sent the click decides the branch; the one built for the current
        // collectionType is the one attached.
        if (baseQuickAdapter instanceof ScoreHotAdapter) {
            StkResBean item = this.mScoreHotAdapter.getItem(i);
            int id = view.getId();
            if (id == R.id.ivScreenGoDetail) {
                DetailsActivity.start(this.mContext, item, 1);
            } else if (id == R.id.tvScreenCollect) {
                // Uncollecting a teach item removes its row and rewrites the stored teach list at
                // once.
                this.mScoreHotAdapter.removeAt(i);
                x_2 store = CollectionStore.store;
                store.d("key_piano_teach_list", l_2.d(this.mScoreHotAdapter.getData()));
                if (this.mScoreHotAdapter.getData().size() == 0) {
                    ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(0);
                    ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(8);
                }
            }
        } else if (baseQuickAdapter instanceof PianoScoreAdapter) {
            StkResBean item2 = this.mPianoScoreAdapter.getItem(i);
            int id2 = view.getId();
            // Toggling keeps the row on screen; only mStkResBeanList and the saved list lose or
            // regain the item, so it can be collected again before leaving.
            if (id2 == R.id.ivScoreCollect) {
                if (item2.isSelected()) {
                    item2.setSelected(false);
                    this.mStkResBeanList.remove(item2);
                } else {
                    item2.setSelected(true);
                    this.mStkResBeanList.add(item2);
                }
                this.mPianoScoreAdapter.notifyItemChanged(i);
                CollectionStore.savePianoScoreList(this.mStkResBeanList);
            } else if (id2 == R.id.ivScoreDelete) {
                // Delete removes the row outright and saves the scores still collected.
                this.mPianoScoreAdapter.removeAt(i);
                this.mStkResBeanList.remove(item2);
                CollectionStore.savePianoScoreList(this.mStkResBeanList);
                if (this.mPianoScoreAdapter.getData().size() == 0) {
                    ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(0);
                    ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(8);
                }
            } else if (id2 == R.id.ivScoreGoDetail) {
                DetailsActivity.start(this.mContext, item2, 2);
            }
        } else if (baseQuickAdapter instanceof HotSongAdapter) {
            int id3 = view.getId();
            if (id3 == R.id.ivHotSongCollect) {
                // Removing a song row stores the remaining songs under the song key right away.
                this.mHotSongAdapter.removeAt(i);
                x_2 store2 = CollectionStore.store;
                store2.d("key_song_collection_list", l_2.d(this.mHotSongAdapter.getData()));
                if (this.mHotSongAdapter.getData().size() == 0) {
                    ((ActivityCollectionBinding) this.mDataBinding).subtitleView.setVisibility(0);
                    ((ActivityCollectionBinding) this.mDataBinding).recordList.setVisibility(8);
                }
            } else if (id3 == R.id.ivHotSongFm) {
                // Training starts with the whole collected list and the tapped index, in
                // appreciate mode.
                PianoTrainActivity.start(this.mContext, this.mHotSongAdapter.getData(), i, TrainMode.APPRECIATE);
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
        return collectionActivity.mPianoScoreAdapter;
    }
    
    public static ScoreHotAdapter getTeachAdapter(CollectionActivity collectionActivity) {
        return collectionActivity.mScoreHotAdapter;
    }
    
    public static HotSongAdapter getSongAdapter(CollectionActivity collectionActivity) {
        return collectionActivity.mHotSongAdapter;
    }
}
