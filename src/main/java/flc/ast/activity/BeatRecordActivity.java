/*
 * Shows the recording files of an appHistory folder as a list and plays them through one shared
 * audio player. initView creates the adapter and player, and initData fills the adapter, so
 * initData needs initView to have run first. A row's play button pauses or resumes the record
 * already started, or stops the old one and plays the new one. The more button stops playback and
 * opens a dialog. The static helpers let the separate callback classes read the adapter and play
 * position, reset it, open the rename dialog and start a save.
 */
package flc.ast.activity;

import record.RecordActionCallback;

import app.callback.BeatPlayListener;
import app.callback.BeatRenameCallback;
import app.callback.CopyAudioTask;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.q_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.RecordAdapter;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.ActivityBeatRecordBinding;
import flc.ast.dialog.MoreDialog;
import flc.ast.dialog.RecordDialog;

import java.io.File;
import java.util.List;
import java.util.Iterator;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.RxUtil;

/**
 * Lists saved recordings and plays one at a time; mPlayPos holds the row whose record was last
 * started.
 */
public class BeatRecordActivity extends BaseAc<ActivityBeatRecordBinding> {
    
    private RecordAdapter mRecordAdapter;
    private int mPlayPos;
    /**
     * One player serves every row, and its listener is a BeatPlayListener bound to this activity.
     */
    private IAudioPlayer mIAudioPlayer;
    
    /**
     * The dialog is prefilled with the file name without its extension, and the callback gets that
     * old name, the dialog and the bean so it can act once a new name is entered.
     */
    private void showRenameDialog(RecordBean recordBean) {
        String name = FileUtils.getFileNameNoExtension(recordBean.getPath());
        RecordDialog recordDialog = new RecordDialog(this);
        recordDialog.setListener(new BeatRenameCallback(this, name, recordDialog, recordBean));
        recordDialog.setCurrentFileName(name);
        recordDialog.setType(4);
        recordDialog.show();
    }
    
    /**
     * Shows the saving message first, then builds CopyAudioTask with this activity and the path
     * and hands it to RxUtil.create.
     */
    private void startSave(String str) {
        showDialog(getString(R.string.saving0));
        RxUtil.create(new CopyAudioTask(this, str));
    }
    
    @Override
    public void initData() {
        // Lists the appHistory folder inside the directory returned by q_2.b().
        List files = FileUtils.listFilesInDir(q_2.b() + File.separator + "appHistory");
        // With no files the subtitle shows and the list is gone.
        if (files.size() == 0) {
            this.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
            this.mDataBinding.recordList.setVisibility(View.GONE);
            return;
        }
        this.mDataBinding.subtitleView.setVisibility(View.GONE);
        this.mDataBinding.recordList.setVisibility(View.VISIBLE);
        Iterator it = files.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            // Each file becomes a row with its name, full path and last-modified time formatted as
            // year/month/day.
            this.mRecordAdapter.addData(new RecordBean(file.getName(), file.getPath(), TimeUtils.millis2String(file.lastModified(), "yyyy/MM/dd")));
        }
    }
    
    @Override
    public void initView() {
        getStartEvent1(this.mDataBinding.rootLayout);
        // -1 means no record has been played yet
        this.mPlayPos = -1;
        IAudioPlayer audioPlayerImpl = new AudioPlayerImpl();
        this.mIAudioPlayer = audioPlayerImpl;
        audioPlayerImpl.setListener(new BeatPlayListener(this));
        // The back view reports to onClick, which finishes the screen; clicks from other views are
        // ignored there.
        this.mDataBinding.backView.setOnClickListener(this);
        this.mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mRecordAdapter = new RecordAdapter();
        this.mDataBinding.recordList.setAdapter(this.mRecordAdapter);
        // Only the play and more icons of a row report clicks, with the activity as the child
        // click listener.
        this.mRecordAdapter.addChildClickViewIds(R.id.ivRecordPlay, R.id.ivRecordMore);
        this.mRecordAdapter.setOnItemChildClickListener(this);
    }
    
    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.backView) {
            return;
        }
        finish();
    }
    
    @Override
    public int onCreate() {
        return R.layout.activity_beat_record;
    }
    
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        RecordBean item = this.mRecordAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ivRecordMore) {
            // Playback stops before the more dialog opens, so nothing keeps playing behind it, and
            // the played row is forgotten: its next tap plays afresh (a stopped player does not
            // resume), and deleting a row before it leaves no stale mPlayPos.
            if (this.mIAudioPlayer.isPlaying()) {
                this.mIAudioPlayer.stop();
            }
            this.mPlayPos = -1;
            MoreDialog moreDialog = new MoreDialog(this.mContext);
            moreDialog.setListener(new RecordActionCallback(this, item, position));
            moreDialog.show();
        } else if (id == R.id.ivRecordPlay) {
            // A second tap on the row already started toggles it: a selected item pauses,
            // otherwise it resumes. This branch does not change the selected flag itself.
            if (this.mPlayPos == position) {
                if (item.isSelected()) {
                    this.mIAudioPlayer.pause();
                    return;
                } else {
                    this.mIAudioPlayer.resume();
                    return;
                }
            }
            // For example, with row 2 started and row 5 tapped, row 2's audio stops if still
            // playing, row 2 is unselected and redrawn, mPlayPos becomes 5 and row 5's path plays.
            if (this.mPlayPos != -1) {
                if (this.mIAudioPlayer.isPlaying()) {
                    this.mIAudioPlayer.stop();
                }
                // The old row's mark is cleared even if its audio had already ended, so only one
                // row shows as selected.
                this.mRecordAdapter.getItem(this.mPlayPos).setSelected(false);
                this.mRecordAdapter.notifyItemChanged(this.mPlayPos);
            }
            // mPlayPos is set before play so it already names the row being played.
            this.mPlayPos = position;
            this.mIAudioPlayer.play(item.getPath());
        }
    }
    
    // Helpers used by the record callbacks
    public static RecordAdapter getRecordAdapter(BeatRecordActivity beatRecordActivity) {
        return beatRecordActivity.mRecordAdapter;
    }
    
    /**
     * Returns -1 while no row is tracked as started.
     */
    public static int getPlayPos(BeatRecordActivity beatRecordActivity) {
        return beatRecordActivity.mPlayPos;
    }
    
    /**
     * Lets a callback forget the started row, as the more-button path does, so the next play tap
     * starts afresh.
     */
    public static void resetPlayPos(BeatRecordActivity beatRecordActivity) {
        beatRecordActivity.mPlayPos = -1;
    }
    
    public static void callShowRenameDialog(BeatRecordActivity beatRecordActivity, RecordBean recordBean) {
        beatRecordActivity.showRenameDialog(recordBean);
    }
    
    public static void callStartSave(BeatRecordActivity beatRecordActivity, String path) {
        beatRecordActivity.startSave(path);
    }
}
