/*
 * Hosts the piano screen: a keyboard the user can scroll and resize by key count, plus audio
 * recording through an AudioRecorder obtained from AudioRecorder.getInstance(). Recording starts
 * behind a RECORD_AUDIO permission request, and stopping opens a rename dialog for the saved file.
 * The recorder reports state changes back to onStateChanged, which swaps the record controls and
 * starts or stops a repeating time-update task on mHandler. The static accessors give helper
 * callbacks holding an activity reference access to the keyboard, handler and recorder.
 */
package flc.ast.activity;

import app.callback.PianoPermissionCallback;
import app.piano.callbacks.PianoPlaybackListener;
import app.piano.callbacks.RecordRenameCallback;
import app.task.ActionTask;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.media.recorder.RecorderMode;
import com.valtaza.media.recorder.RecorderModeListener;
import com.valtaza.piano.lib.widget.PianoKeyBoard;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPianoBinding;
import flc.ast.dialog.RecordDialog;

import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class PianoActivity extends BaseAc<ActivityPianoBinding> implements RecorderModeListener {

    private AudioRecorder mRecorder;
    private Handler mHandler;
    /**
     * Built once at construction so the same instance can be posted when recording starts and
     * removed later, both in onStateChanged and in onDestroy.
     */
    private final Runnable mTaskUpdateTime = new ActionTask(this, 11);

    @Override
    public int onCreate() {
        return R.layout.activity_piano;
    }

    /**
     * The static helpers expose private members to code that holds only an activity reference,
     * such as the listener and callback objects created below.
     */
    public static void moveKeyboard(PianoActivity activity, float ratio) {
        activity.moveKeyboardTo(ratio);
    }

    public static Handler getHandler(PianoActivity activity) {
        return activity.mHandler;
    }

    public static AudioRecorder getRecorder(PianoActivity activity) {
        return activity.mRecorder;
    }

    private void moveKeyboardTo(float ratio) {
        mDataBinding.pianoKeyboard.move(ratio);
    }

    @Override
    public void initData() {
        // initData runs the recorder setup before initView creates mHandler, and onStateChanged
        // needs both to exist.
        mRecorder = AudioRecorder.getInstance();
        mRecorder.init();
        // Stopping is refused until this minimum is reached; with 3000 ms the message in onClick
        // reports 3 seconds.
        mRecorder.minDurationMs = 3000L;
        // Paired with removeListener in onDestroy so this activity stops receiving state callbacks
        // once it is gone.
        mRecorder.addListener(this);
    }

    @Override
    public void initView() {
        mHandler = new Handler();
        mDataBinding.keyboardScrollBar.setProgressChangeListener(
            new PianoPlaybackListener(this, 2));
        // The scroll bar is given the keyboard's visible-key ratio; onClick repeats this after
        // each key-count change so the two stay in step.
        mDataBinding.keyboardScrollBar.setRatioKeyCountInScreen(
            mDataBinding.pianoKeyboard.getRatioKeyCountInScreen());
        mDataBinding.ivPianoBack.setOnClickListener(this);
        mDataBinding.ivPianoScoreIcon.setOnClickListener(this);
        mDataBinding.ivPianoRecordListIcon.setOnClickListener(this);
        mDataBinding.ivVoice.setOnClickListener(this);
        mDataBinding.ivAddKey.setOnClickListener(this);
        mDataBinding.ivReduceKey.setOnClickListener(this);
        mDataBinding.ivStopVoice.setOnClickListener(this);
    }

    /**
     * Handles the score and record-list icons, which onClick does not match itself and passes on
     * to super.onClick.
     */
    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivPianoScoreIcon) {
            startActivity(MusicListActivity.class);
        } else if (id == R.id.ivPianoRecordListIcon) {
            startActivity(RecordListActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivReduceKey) {
            PianoKeyBoard keyboard = mDataBinding.pianoKeyboard;
            // One key is added or removed per tap, and the ratio is read again afterwards because
            // the keyboard has just changed.
            keyboard.setKeyCount(keyboard.getKeyCount() - 1);
            mDataBinding.keyboardScrollBar.setRatioKeyCountInScreen(
                mDataBinding.pianoKeyboard.getRatioKeyCountInScreen());
        } else if (id == R.id.ivAddKey) {
            PianoKeyBoard keyboard = mDataBinding.pianoKeyboard;
            keyboard.setKeyCount(keyboard.getKeyCount() + 1);
            mDataBinding.keyboardScrollBar.setRatioKeyCountInScreen(
                mDataBinding.pianoKeyboard.getRatioKeyCountInScreen());
        } else if (id == R.id.ivPianoBack) {
            finish();
        } else if (id == R.id.ivVoice) {
            // PianoPermissionCallback receives this activity and handles the outcome of the
            // RECORD_AUDIO request.
            StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(2131820578))
                .callback(new PianoPermissionCallback(this))
                .request();
        } else if (id == R.id.ivStopVoice) {
            if (mRecorder.reachedMinDuration()) {
                mRecorder.stop();
                // The file name is split into base name and extension; the dialog is shown the
                // base name, and both parts go to RecordRenameCallback together with the dialog.
                String currentRecordName = FileUtils.getFileNameNoExtension(mRecorder.recordFile);
                String currentRecordExtension = FileUtils.getFileExtension(mRecorder.recordFile);
                RecordDialog recordDialog = new RecordDialog(this);
                recordDialog.setListener(new RecordRenameCallback(
                    this, currentRecordName,
                    recordDialog, currentRecordExtension, 1));
                recordDialog.setCurrentFileName(currentRecordName);
                recordDialog.setType(3);
                recordDialog.show();
            } else {
                // minDurationMs / 1000 is long division, so 3000 becomes 3 and anything under 1000
                // would become 0.
                U_2.b(getString(2131821302, mRecorder.minDurationMs / 1000));
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release, and the pending time task is cancelled so
        // nothing keeps running after destruction.
        mRecorder.removeListener(this);
        mRecorder.release();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void onStateChanged(RecorderMode state) {
        // Only RECORDING starts the timer and shows the recording bar; every other state cancels
        // the timer, restores the record button and resets the shown time.
        if (state == RecorderMode.RECORDING) {
            mHandler.post(mTaskUpdateTime);
            mDataBinding.ivVoice.setVisibility(View.GONE);
            mDataBinding.llRecording.setVisibility(View.VISIBLE);
        } else {
            mHandler.removeCallbacks(mTaskUpdateTime);
            mDataBinding.ivVoice.setVisibility(View.VISIBLE);
            mDataBinding.llRecording.setVisibility(View.GONE);
            mDataBinding.tvRecordTime.setText("00:00:00");
        }
    }
}
