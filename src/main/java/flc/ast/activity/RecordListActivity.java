/*
 * Lists recordings in a horizontal list. Each row can be played, paused, renamed, deleted or
 * copied, with a single IAudioPlayer for playback. mPlayPos tracks which row is loaded in the
 * player and is kept in step with deletions. Loading, copying, renaming and player events are
 * handled by helper classes, which read the adapter and play position through the static getters.
 */
package flc.ast.activity;

import app.callback.LoadRecordListTask;
import app.callback.RecordListCopyTask;
import app.callback.RecordListRenameCallback;
import app.callback.RecordPlayListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.RecordListAdapter;
import flc.ast.databinding.ActivityRecordListBinding;
import flc.ast.dialog.RecordDialog;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class RecordListActivity extends BaseAc<ActivityRecordListBinding> {

    private RecordListAdapter mRecordListAdapter;

    private IAudioPlayer mAudioPlayer;

    /**
     * Row whose file is loaded in the player; -1 when none is loaded.
     */
    private int mPlayPos;

    private void startSave(String path) {
        // The saving dialog is shown before the copy task starts.
        showDialog(getString(R.string.saving));
        RxUtil.create(new RecordListCopyTask(this, path));
    }

    private void getRecordListData() {
        RxUtil.create(new LoadRecordListTask(this));
    }

    private void showRenameDialog(AudioBean item) {
        // Only the base name goes to the dialog; RecordListRenameCallback also receives the item.
        String fileName = FileUtils.getFileNameNoExtension(item.getPath());
        RecordDialog dialog = new RecordDialog(RecordListActivity.this);
        dialog.setListener(new RecordListRenameCallback(this, fileName, dialog, item));
        dialog.setCurrentFileName(fileName);
        dialog.setType(4);
        dialog.show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initData() {
        getRecordListData();
    }

    @Override
    public void initView() {
        // Reset on each initView, so no row counts as loaded until one is played.
        mPlayPos = -1;
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new RecordPlayListener(this));
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.recordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRecordListAdapter = new RecordListAdapter();
        mRecordListAdapter.editMode = false;
        mDataBinding.recordList.setAdapter(mRecordListAdapter);
        // Registered so the adapter reports taps on these row buttons to this activity's
        // child-click listener.
        mRecordListAdapter.addChildClickViewIds(R.id.ivRecordItemPlay,
                R.id.ivRecordItemPause,
                R.id.ivRecordItemFinish,
                R.id.ivRecordItemCancel,
                R.id.ivRecordItemRename,
                R.id.ivRecordItemCopy);
        mRecordListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backIcon:
                finish();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter,
                                    @NonNull View view,
                                    int position) {
        AudioBean item = mRecordListAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.ivRecordItemPlay:
                //播放列表音频前，如果之前已经在播放列表音频了，需要停止播放
                if (mPlayPos == position) {
                    // Tapping the loaded row again toggles between pause and resume, based on the
                    // row's selected flag.
                    if (item.isSelected()) {
                        mAudioPlayer.pause();
                    } else {
                        mAudioPlayer.resume();
                    }
                } else {
                    // Switching rows stops the old playback if it is still running, clears the old
                    // row's selected flag and redraws that row before the new file plays.
                    if (mPlayPos != -1) {
                        if (mAudioPlayer.isPlaying()) {
                            mAudioPlayer.stop();
                        }
                        mRecordListAdapter.checkedPosition = 0;
                        mRecordListAdapter.getItem(mPlayPos).setSelected(false);
                        mRecordListAdapter.notifyItemChanged(mPlayPos);
                    }
                    mPlayPos = position;
                    //再来播放列表音频
                    mAudioPlayer.play(item.getPath());
                }
                break;
            case R.id.ivRecordItemRename:
                showRenameDialog(item);
                break;
            case R.id.ivRecordItemCancel:
                //当前项是不是被选中项
                if (mPlayPos == mRecordListAdapter.getItemPosition(item)) {
                    // The deleted recording stops playing with it.
                    mAudioPlayer.stop();
                    mPlayPos = -1;
                } else if (mPlayPos > mRecordListAdapter.getItemPosition(item)) {
                    // The loaded row moves up with the rows below the deleted one.
                    mPlayPos--;
                }
                // The file is deleted before the row is removed. The play position was adjusted
                // above while the row still had its index: with row 4 loaded and row 1 deleted,
                // mPlayPos becomes 3.
                FileUtils.delete(item.getPath());
                mRecordListAdapter.remove(item);
                U_2.a(R.string.delete_success);
                // An empty list swaps the list for the titleView placeholder.
                if (mRecordListAdapter.getData().size() == 0) {
                    mDataBinding.titleView.setVisibility(View.VISIBLE);
                    mDataBinding.recordList.setVisibility(View.GONE);
                }
                break;
            case R.id.ivRecordItemPause:
                if (mAudioPlayer.isPlaying()) {
                    mAudioPlayer.pause();
                }
                // editMode applies to the whole adapter, but only the tapped row is redrawn here.
                mRecordListAdapter.editMode = true;
                mRecordListAdapter.notifyItemChanged(position);
                break;
            case R.id.ivRecordItemFinish:
                // Leaves edit mode, again redrawing only the tapped row.
                mRecordListAdapter.editMode = false;
                mRecordListAdapter.notifyItemChanged(position);
                break;
            case R.id.ivRecordItemCopy://保存
                startSave(item.getPath());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //如果直接销毁当前页面，需要关闭播放
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            // Pauses whenever the screen leaves the foreground; the listener set in initView
            // handles the player's events.
            mAudioPlayer.pause();
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        //状态栏文字颜色
        StatusBarUtils.setSystemStatusTextColor(false, RecordListActivity.this);
    }

    /**
     * Read by helper classes, which update the list and play state from outside this activity.
     */
    public static RecordListAdapter getRecordAdapter(RecordListActivity activity) {
        return activity.mRecordListAdapter;
    }

    public static int getPlayPos(RecordListActivity activity) {
        return activity.mPlayPos;
    }
}
