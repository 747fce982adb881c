/*
 * Plays a MIDI song from a shared static list on a piano keyboard view, in a listening
 * (APPRECIATE) or a practice (PRACTICE) mode, with audio recording, a favourites toggle and
 * end-of-song dialogs. The static start stores the list, position and mode before launching;
 * initView, initData and next then read those fields. Helper classes in other packages reach
 * private state through the static bridge methods at the bottom. The recorder is a singleton
 * obtained with getInstance, so instances share it. A mode switch launches a new instance and sets
 * mModeSwitched, so the old instance's onDestroy leaves the recorder alone.
 */
package flc.ast.activity;

import app.task.ActionTask;

import app.piano.callbacks.DispatchRunnable;
import app.piano.callbacks.RecordRenameCallback;
import app.piano.callbacks.TaskRunnable;

import app.callback.LoadMidiTask;
import app.callback.PianoTrainKeyBoardSetup;
import app.callback.PianoTrainPermissionCallback;
import app.callback.PianoTrainWidgetListener;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.U_2;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderListener;
import com.valtaza.media.recorder.RecorderState;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.TrainMode;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPianoTrainBinding;
import flc.ast.dialog.AppreciateDialog;
import flc.ast.dialog.PracticeDialog;
import flc.ast.dialog.RecordDialog;
import flc.ast.util.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class PianoTrainActivity extends BaseAc<ActivityPianoTrainBinding> implements RecorderListener {

    /**
     * Static so that start, next and a mode switch can hand the same song list and position to a
     * new instance without intent extras.
     */
    private static List<MidFileBean> pianoTrainList;
    private static int pianoTrainCurrentPos;
    /**
     * Stays APPRECIATE until start sets a mode; a later start overwrites it for every instance.
     */
    private static TrainMode pianoTrainMode = TrainMode.APPRECIATE;

    private static final int UPDATE_TIME = 12;

    private MidiProcessor mProcessor;
    /**
     * Read and written only through the static bridges getNoteEventCount and setNoteEventCount.
     */
    private int mNoteEventCount;
    private AudioRecorder mRecorder;
    private Handler mHandler;

    /**
     * Copy of the stored favourites; on each toggle the whole list is rewritten to CollectionStore
     * as JSON.
     */
    private List<MidFileBean> mMidFileBeanList;//收藏列表

    private boolean hasCollection = false;
    /** Set when a mode switch has handed the shared recorder to the new instance. */
    private boolean mModeSwitched;

    /**
     * Posted to mHandler when recording starts, and removed when recording stops and in onDestroy.
     */
    private final Runnable mTaskUpdateTime = new ActionTask(this, UPDATE_TIME);

    // 增减键数
    private void changeKeyCount(boolean increase) {
        PianoKeyBoard pianoKeyBoard = mDataBinding.pianoView.getPianoKeyBoard();
        if (pianoKeyBoard == null) {
            //还没有setupKeyBoard，还没有对象
            return;
        }
        // Moves the count by exactly one key per tap; any range limit is left to PianoKeyBoard.
        pianoKeyBoard.setKeyCount(pianoKeyBoard.getKeyCount() + (increase ? 1 : -1));
        // Resyncs the progress bar with the new share of keys that fits on screen.
        mDataBinding.keyBoardProgress.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
    }

    private void createMidiProcessorAndPlay() {
        if (mProcessor != null) {
            // Detaches the previous song's processor, so its events stop driving this screen
            // before the next song loads.
            mProcessor.unregisterAllEventListeners();
        }
        // A null list or an out-of-range position loads nothing and leaves the screen on the
        // current song.
        if (pianoTrainList != null && pianoTrainCurrentPos >= 0 && pianoTrainCurrentPos < pianoTrainList.size()) {
            MidFileBean item = pianoTrainList.get(pianoTrainCurrentPos);
            mDataBinding.tvSongName.post(new TaskRunnable(3, this, item));
            // Loading runs through RxUtil off the caller's flow; the title update is posted to the
            // text view's queue.
            RxUtil.create(new LoadMidiTask(this, item));
        }
    }

    private void movePianoKeyBoard(float ratio) {
        PianoKeyBoard keyBoard = mDataBinding.pianoView.getPianoKeyBoard();
        keyBoard.move(ratio);
    }

    private void moveProgressTo(float ratio) {
        mDataBinding.keyBoardProgress.moveTo(ratio);
    }

    //页面未关闭时按当前模式弹出结束弹窗
    private void showFinishDialogIfActive() {
        // The call arrives after a delay, so the screen may already be closing; no dialog is shown
        // then.
        if (!isFinishing() && !isDestroyed()) {
            // The dialog follows the piano view's current mode: listening gets AppreciateDialog,
            // practice gets PracticeDialog with a score.
            if (mDataBinding.pianoView.getMode() == TrainMode.APPRECIATE) {
                showAppreciateFinishDialog();
            } else {
                showPracticeFinishDialog();
            }
        }
    }

    private void handleClickTrainMode() {
        // This instance's take ends now: its onDestroy comes after the new instance's start, so
        // it no longer releases the shared recorder.
        mRecorder.release();
        mModeSwitched = true;
        // The new instance gets the same list and position, with the mode flipped.
        PianoTrainActivity.start(mContext, pianoTrainList, pianoTrainCurrentPos,
            pianoTrainMode == TrainMode.APPRECIATE ? TrainMode.PRACTICE : TrainMode.APPRECIATE);
        if (mProcessor != null) {
            // Stops the old processor's events from reaching this finishing instance while the new
            // one starts.
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    private void next() {
        // Wraps to the first song. With 3 songs, position 1 goes to 2 and position 2 goes back to
        // 0.
        if (pianoTrainCurrentPos < pianoTrainList.size() - 1) {
            pianoTrainCurrentPos++;
        } else {
            pianoTrainCurrentPos = 0;
        }
        createMidiProcessorAndPlay();
    }

    private void onNoteEventComplete() {
        //延时音符下落时长，等剩余音符绘制完成后再弹出结束弹窗
        ThreadUtils.runOnUiThreadDelayed(new DispatchRunnable(this, 2), mDataBinding.pianoView.getNoteFallDuration());
    }

    private void playAgain() {
        // Does nothing before a song has loaded; otherwise it rewinds with reset and starts from
        // the beginning.
        if (mProcessor == null) {
            return;
        }
        mProcessor.reset();
        mProcessor.start();
    }

    private void setSongTitle(MidFileBean item) {
        mDataBinding.tvSongName.setText(item.getFileName());
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_train;
    }

    @Override
    public void initData() {
        // Shared singleton: the listener added here is removed in onDestroy, so instances do not
        // pile up as listeners.
        mRecorder = AudioRecorder.getInstance();
        mRecorder.init();
        // Milliseconds. The record button saves only after isOverMinDuration, which is three
        // seconds here.
        mRecorder.minDuration = 3 * 1000;
        mRecorder.addListener(this);
        // Runs before the null check below, but does nothing itself when the list is null.
        createMidiProcessorAndPlay();
        // Relies on mMidFileBeanList having been created in initView.
        List<MidFileBean> collectionList = CollectionStore.getSongList();
        if (collectionList != null && collectionList.size() != 0) {
            mMidFileBeanList.addAll(collectionList);
        }
        // A screen recreated after the app's process was killed has lost the static list: it closes.
        if (pianoTrainList == null) {
            finish();
            return;
        }
        // Preselects the favourite button when the current song is already stored.
        if (mMidFileBeanList.contains(pianoTrainList.get(pianoTrainCurrentPos))) {
            hasCollection = true;
        }
        mDataBinding.ivCollection.setSelected(hasCollection);
    }

    @Override
    public void initView() {
        // The no-argument Handler binds to the looper of the thread running initView; the
        // recording timer runs on it.
        mHandler = new Handler();
        mMidFileBeanList = new ArrayList<>();
        hasCollection = false;
        // Listening mode shows the favourite button and hides replay; practice mode does the
        // reverse.
        if (pianoTrainMode == TrainMode.APPRECIATE) {
            mDataBinding.ivPlay.setImageResource(R.drawable.backanjian);
            mDataBinding.ivReplay.setVisibility(View.GONE);
            mDataBinding.ivCollection.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.ivPlay.setImageResource(R.drawable.huifu);
            mDataBinding.ivReplay.setVisibility(View.VISIBLE);
            mDataBinding.ivCollection.setVisibility(View.GONE);
        }
        mDataBinding.keyBoardProgress.setProgressChangeListener(new PianoTrainWidgetListener(this));
        mDataBinding.pianoView.setMode(pianoTrainMode);
        mDataBinding.pianoView.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.pianoView.setPianoMoveListener(new PianoTrainWidgetListener(this));
        // PianoTrainKeyBoardSetup is also the listener for both finish dialogs.
        mDataBinding.pianoView.setAddPianoListener(new PianoTrainKeyBoardSetup(this));
        mDataBinding.ivAppreciate.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivMinus.setOnClickListener(this);
        mDataBinding.ivReplay.setOnClickListener(this);
        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.ivRecordList.setOnClickListener(this);
        mDataBinding.ivCollection.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivAppreciate:
                finish();
                break;
            case R.id.ivCollection://收藏
                // A tap flips the flag, so the song is only added when it was absent and only
                // removed when present.
                hasCollection = !hasCollection;
                mDataBinding.ivCollection.setSelected(hasCollection);
                if (hasCollection) {
                    mMidFileBeanList.add(pianoTrainList.get(pianoTrainCurrentPos));
                } else {
                    mMidFileBeanList.remove(pianoTrainList.get(pianoTrainCurrentPos));
                }
                String gson = GsonUtils.toJson(mMidFileBeanList);
                CollectionStore.store.d("key_song_collection_list", gson);
                break;
            case R.id.ivMinus://减键
                changeKeyCount(false);
                break;
            case R.id.ivAdd:
                changeKeyCount(true);
                break;
            case R.id.ivRecord://录制
                // A take shorter than minDuration is kept running, and a toast shows the limit in
                // seconds (3000 / 1000 = 3).
                if (!mRecorder.isOverMinDuration()) {
                    U_2.b(getString(R.string.record_less_time_tip, mRecorder.minDuration / 1000));
                    return;
                }
                mRecorder.stop();
                // The path is split into base name and extension, so the rename dialog edits only
                // the base and RecordRenameCallback can add the extension back.
                String fileName = FileUtils.getFileNameNoExtension(mRecorder.filePath);
                String extName = FileUtils.getFileExtension(mRecorder.filePath);
                RecordDialog dialog = new RecordDialog(this);
                dialog.setListener(new RecordRenameCallback(this,
                    fileName,
                    dialog,
                    extName,
                    2)
                );
                dialog.setCurrentFileName(fileName);
                dialog.setType(3);
                dialog.show();
                break;
            default:
                // IDs not handled here go to the base class's onClick.
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPlay:
                handleClickTrainMode();
                break;
            case R.id.ivRecordList://录制列表
                startActivity(RecordListActivity.class);
                break;
            case R.id.ivReplay:
                // Replay needs the microphone; PianoTrainPermissionCallback decides what happens
                // once the request is answered.
                StkPermissionHelper.permission("android.permission.RECORD_AUDIO")
                    .reqPermissionDesc(getString(R.string.microphone_permission_desc))
                    .callback(new PianoTrainPermissionCallback(this))
                    .request();
                break;
            default:
        }
    }

    private void showAppreciateFinishDialog() {
        AppreciateDialog dialog = new AppreciateDialog(this);
        dialog.setListener(new PianoTrainKeyBoardSetup(this));
        dialog.show();
    }


    private void showPracticeFinishDialog() {
        PracticeDialog dialog = new PracticeDialog(this);
        dialog.setListener(new PianoTrainKeyBoardSetup(this));
        // The score is read from the piano view when the dialog opens, after the remaining notes
        // have fallen.
        dialog.setScore(mDataBinding.pianoView.getScore());
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is always removed; release is skipped only when a mode switch already
        // handed the recorder on.
        mRecorder.removeListener(this);
        if (!mModeSwitched) {
            mRecorder.release();
        }
        // Drops any pending timer tick, so it cannot run on a destroyed screen.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the keyboard exists, its setup starts the song instead.
        if (mProcessor != null && mDataBinding.pianoView.getPianoKeyBoard() != null) {
            mProcessor.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mProcessor != null) {
            // Pairs with onResume: the song stops when the screen leaves the foreground and
            // restarts on return.
            mProcessor.stop();
        }
    }

    public static void start(Context context,
                             @NonNull List<MidFileBean> midList,
                             int playPos,
                             @NonNull TrainMode mode) {
        // The intent carries no extras; list, position and mode live only in the static fields set
        // next.
        Intent intent = IntentUtil.getIntent(context, PianoTrainActivity.class);
        pianoTrainList = midList;
        pianoTrainCurrentPos = playPos;
        pianoTrainMode = mode;
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        //状态栏文字颜色
        StatusBarUtils.setSystemStatusTextColor(false, PianoTrainActivity.this);
    }

    @Override
    public void onStateChanged(RecorderState state) {
        // While recording, the timer runs and the recording bar replaces the replay button.
        if (state == RecorderState.RECORDING) {
            mHandler.post(mTaskUpdateTime);
            mDataBinding.ivReplay.setVisibility(View.GONE);
            mDataBinding.llRecording.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            // Another screen releasing the shared recorder must not show recording in listen mode.
            mDataBinding.ivReplay.setVisibility(mDataBinding.pianoView.getMode() == TrainMode.PRACTICE ? View.VISIBLE : View.GONE);
            mDataBinding.llRecording.setVisibility(View.GONE);
            // Every state other than RECORDING stops the timer and resets the shown time.
            mDataBinding.tvRecordTime.setText("00:00:00");
        }
    }

    /**
     * Static bridges below let helper classes in other packages reach this activity's private
     * members. The finish dialogs call playAgain, handleClickTrainMode and next.
     */
    public static void moveProgressTo(PianoTrainActivity activity, float ratio) {
        activity.moveProgressTo(ratio);
    }

    public static void showFinishDialogIfActive(PianoTrainActivity activity) {
        activity.showFinishDialogIfActive();
    }

    public static void setSongTitle(PianoTrainActivity activity, MidFileBean item) {
        activity.setSongTitle(item);
    }

    public static void movePianoKeyBoard(PianoTrainActivity activity, float ratio) {
        activity.movePianoKeyBoard(ratio);
    }

    public static Handler getHandler(PianoTrainActivity activity) {
        return activity.mHandler;
    }

    public static int getNoteEventCount(PianoTrainActivity activity) {
        return activity.mNoteEventCount;
    }

    public static MidiProcessor getMidiProcessor(PianoTrainActivity activity) {
        return activity.mProcessor;
    }

    public static AudioRecorder getRecorder(PianoTrainActivity activity) {
        return activity.mRecorder;
    }

    /**
     * Together with getNoteEventCount, lets helpers keep the song's note count on this instance.
     */
    public static void setNoteEventCount(PianoTrainActivity activity, int noteEventCount) {
        activity.mNoteEventCount = noteEventCount;
    }

    /**
     * Lets a helper store the processor it builds, so pause, resume, replay and the next song can
     * drive it.
     */
    public static void setMidiProcessor(PianoTrainActivity activity, MidiProcessor processor) {
        activity.mProcessor = processor;
    }

    public static void handleClickTrainMode(PianoTrainActivity activity) {
        activity.handleClickTrainMode();
    }

    public static void next(PianoTrainActivity activity) {
        activity.next();
    }

    public static void onNoteEventComplete(PianoTrainActivity activity) {
        activity.onNoteEventComplete();
    }

    public static void playAgain(PianoTrainActivity activity) {
        activity.playAgain();
    }


}
