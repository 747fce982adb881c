/*
 * Metronome screen. Plus and minus step the BPM by one, and the play button starts and stops the
 * shared Beater together with a spinning image. Dialogs edit notes, sound type, options and a
 * timer length. Settings live in the shared BeatSettingManager, which reaches the beater, the
 * sounder and the beat view through listeners added in initData and removed in onDestroyView. The
 * Recorder reports mode changes to onStateChanged, which posts or cancels the timer runnable and
 * swaps the record button for the time label.
 */
package flc.ast.fragment;

import app.task.ActionTask;

import app.piano.callbacks.RecordRenameCallback;

import metronome.BeaterListener;
import metronome.MetronomeCallback;
import metronome.RecordPermissionCallback;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.valtaza.beat.lib.core.BeatSettingManager;
import com.valtaza.beat.lib.core.BeatSounder;
import com.valtaza.beat.lib.core.Beater;
import com.valtaza.media.recorder.RecorderMode;
import com.valtaza.media.recorder.RecorderModeListener;
import com.valtaza.media.recorder.Recorder;

import flc.ast.R;
import flc.ast.databinding.FragmentMetronomeBinding;
import flc.ast.dialog.NoteDialog;
import flc.ast.dialog.RecordDialog;
import flc.ast.dialog.SetDialog;
import flc.ast.dialog.TimbreDialog;
import flc.ast.dialog.TimerDialog;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class MetronomeFragment extends BaseNoModelFragment<FragmentMetronomeBinding> implements RecorderModeListener {

    private BeatSettingManager mBeatSettingManager;
    private Beater mBeater;
    private Beater.IBeatListener mBeaterListener;
    private BeatSounder mBeatSounder;
    /**
     * True while the beater runs. The play toggle, the record-stop branch and onHiddenChanged each
     * reset this, the play icon and the rotation animator together.
     */
    private boolean hasPlay;

    private Recorder mRecorder;

    private ObjectAnimator mRotaAnimator;

    /**
     * Set to true when the recorder enters RECORDING; TimerDialog's OK path clears it through
     * resetHasRecord before starting the timer.
     */
    private boolean hasRecord;
    /**
     * Timer length in seconds, written by TimerDialog through setCurrentDuration; initView resets
     * it to 0.
     */
    private long currentDuration;
    private Handler mHandler;
    /**
     * One runnable instance is posted by startTime and removed by stopTime. removeCallbacks
     * matches by instance, so keeping a single object lets stopTime cancel exactly what was
     * posted.
     */
    private Runnable runnable = new ActionTask(this, 13);

    /**
     * These static accessors give classes outside this one access to private fields. TimerDialog
     * uses setCurrentDuration, resetHasRecord and startTimer, and TimbreDialog uses
     * getBeatSettingManager.
     */
    public static long getCurrentDuration(MetronomeFragment fragment) {
        return fragment.currentDuration;
    }

    public static boolean isHasRecord(MetronomeFragment fragment) {
        return fragment.hasRecord;
    }

    public static BeatSettingManager getBeatSettingManager(MetronomeFragment fragment) {
        return fragment.mBeatSettingManager;
    }

    public static BeatSounder getBeatSounder(MetronomeFragment fragment) {
        return fragment.mBeatSounder;
    }

    public static Handler getHandler(MetronomeFragment fragment) {
        return fragment.mHandler;
    }

    public static Recorder getRecorder(MetronomeFragment fragment) {
        return fragment.mRecorder;
    }

    public static Runnable getRunnable(MetronomeFragment fragment) {
        return fragment.runnable;
    }

    public static void setCurrentDuration(MetronomeFragment fragment, long currentDuration) {
        fragment.currentDuration = currentDuration;
    }

    public static void resetHasRecord(MetronomeFragment fragment) {
        fragment.hasRecord = false;
    }

    public static void startTimer(MetronomeFragment fragment) {
        fragment.startTime();
    }

    public static void stopTimer(MetronomeFragment fragment) {
        fragment.stopTime();
    }

    private void setBpmControl() {
        // Concatenating with an empty string turns the int BPM into text; both BPM buttons call
        // this after changing the manager so the label follows it.
        mDataBinding.tvBpm.setText("" + mBeatSettingManager.getBpm());
    }

    /**
     * Each dialog gets a MetronomeCallback wrapping this fragment and is seeded with the manager's
     * current values before show, so it opens on the live settings.
     */
    private void showNoteDialog() {
        NoteDialog noteDialog = new NoteDialog(mContext);
        noteDialog.setListener(new MetronomeCallback(this));
        noteDialog.setNote(mBeatSettingManager.getNotes());
        noteDialog.setBeat(mBeatSettingManager.getBeats());
        noteDialog.show();
    }

    private void showSetDialog() {
        SetDialog setDialog = new SetDialog(mContext);
        setDialog.setListener(new MetronomeCallback(this));
        setDialog.setFlashLamp(mBeatSettingManager.isOpenFlash());
        setDialog.setVibration(mBeatSettingManager.isOpenVibrate());
        setDialog.setHumanSound(mBeatSettingManager.isSoundByHuman());
        setDialog.show();
    }

    private void showTimbreDialog() {
        TimbreDialog timbreDialog = new TimbreDialog(mContext);
        timbreDialog.setListener(new MetronomeCallback(this));
        timbreDialog.setTimbre(mBeatSettingManager.getBeatSoundType());
        timbreDialog.show();
    }

    private void showTimerDialog() {
        TimerDialog timerDialog = new TimerDialog(mContext);
        timerDialog.setListener(new MetronomeCallback(this));
        timerDialog.show();
    }

    private void initAnimator() {
        // One full turn from 0 to 360 degrees every 3000 ms at constant speed, repeating until a
        // stop path or onDestroyView cancels it.
        mRotaAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        mRotaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotaAnimator.setInterpolator(new LinearInterpolator());
        mRotaAnimator.setDuration(3000);
    }

    private void startTime() {
        // post schedules the runnable once on mHandler; stopTime removes it if it is still
        // pending.
        mHandler.post(runnable);
    }

    private void stopTime() {
        mHandler.removeCallbacks(runnable);
    }


    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        // A Handler built with no arguments uses the looper of the thread running initView, so the
        // posted runnable runs on that thread.
        mHandler = new Handler();
        currentDuration = 0;
        mBeatSettingManager = BeatSettingManager.getInstance();
        mBeater = Beater.getInstance();
        mBeatSounder = BeatSounder.getInstance();
        hasPlay = false;
        mRecorder = Recorder.getInstance();
        mRecorder.init();
        // The limit message in the ivRecordState branch divides this by 1000, so it shows 3.
        mRecorder.maxDuration = 3000;
        // This fragment implements RecorderModeListener, so recorder mode changes arrive in
        // onStateChanged.
        mRecorder.addListener(this);

        mDataBinding.beatView.setBeats(mBeatSettingManager.getBeats());
        // Shown as beats/notes, for example 3/4.
        mDataBinding.tvNote.setText(mBeatSettingManager.getBeats() + "/" + mBeatSettingManager.getNotes());
        mDataBinding.tvTimbre.setText(mBeatSettingManager.getBeatSoundType().getName());

        mDataBinding.tvNote.setOnClickListener(this);
        mDataBinding.tvTimbre.setOnClickListener(this);
        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.ivMinus.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.tvTimer.setOnClickListener(this);

        mDataBinding.ivRecord.setOnClickListener(this);
        mDataBinding.tvRecordTime.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Uses the manager, beater and sounder assigned in initView, so it must run after
        // initView.
        initAnimator();
        setBpmControl();
        // The beater, the sounder and the beat view's listener are registered with the manager so
        // that setting changes reach all three; onDestroyView removes them in turn.
        mBeatSettingManager.addListener(mBeater);
        mBeatSettingManager.addListener(mBeatSounder);
        mBeatSettingManager.addListener(mDataBinding.beatView.getBeatSetListener());
        mBeaterListener = new BeaterListener(this);
        mBeater.addListener(mBeaterListener);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_metronome;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTimer:
                showTimerDialog();
                break;
            case R.id.ivMinus:
                // Steps the BPM by one, for example 120 to 119. The label is then re-read from the
                // manager, so it shows whatever value the manager kept.
                mBeatSettingManager.setBpm(mBeatSettingManager.getBpm() - 1);
                setBpmControl();
                break;
            case R.id.ivAdd:
                mBeatSettingManager.setBpm(mBeatSettingManager.getBpm() + 1);
                setBpmControl();
                break;
            case R.id.bmp:
                showNoteDialog();
                break;
            case R.id.voiceLayout:
                showTimbreDialog();
                break;
            case R.id.ivPlay:
                // Toggles playback; hasPlay, the icon, the beater and the rotation change
                // together.
                if (hasPlay) {
                    hasPlay = false;
                    mDataBinding.ivPlay.setImageResource(R.drawable.rp);
                    mBeater.stop();
                    mRotaAnimator.cancel();
                } else {
                    hasPlay = true;
                    mDataBinding.ivPlay.setImageResource(R.drawable.ps);
                    mBeater.start();
                    mRotaAnimator.start();
                }
                break;
            case R.id.ivSetting:
                showSetDialog();
                break;
            case R.id.ivRecord:
                // Requests audio recording permission; the result goes to a
                // RecordPermissionCallback that holds this fragment.
                StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
                        .reqPermissionDesc(getResources().getString(R.string.storage_permission_tips))
                        .callback(new RecordPermissionCallback(this))
                        .request();
                break;
            case R.id.ivRecordState:
                // When the recorder reports it cannot record, a message built from maxDuration /
                // 1000 (3 with 3000) is passed to U_2.b and the branch returns.
                if (!mRecorder.canRecord()) {
                    U_2.b(getResources().getString(R.string.record_max_duration_tips, mRecorder.maxDuration / 1000));
                    return;
                }
                // Any running playback stops first, in the same way as the play toggle.
                if (hasPlay) {
                    hasPlay = false;
                    mDataBinding.ivPlay.setImageResource(R.drawable.rp);
                    mBeater.stop();
                    mRotaAnimator.cancel();
                }

                mRecorder.stop();
                // filePath is split into a name without extension and an extension, for example
                // take1.m4a into take1 and m4a. The rename callback and the dialog both start from
                // these.
                String tempFileName = FileUtils.getFileNameNoExtension(mRecorder.filePath);
                String tempFileExtension = FileUtils.getFileExtension(mRecorder.filePath);

                RecordDialog recordDialog = new RecordDialog(getActivity());
                recordDialog.setListener(new RecordRenameCallback(this, tempFileName, tempFileExtension, recordDialog));
                recordDialog.setCurrentFileName(tempFileName);
                recordDialog.setType(3);
                recordDialog.show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and the beater and detaches the listeners added in initView and
        // initData. The manager, beater, sounder and recorder all come from getInstance, so they
        // are released and cleared of this fragment's listeners here.
        super.onDestroyView();
        stopTime();
        mBeater.stop();
        mBeatSettingManager.delListener(mBeater);
        mBeatSettingManager.delListener(mBeatSounder);
        mBeatSettingManager.delListener(mDataBinding.beatView.getBeatSetListener());
        mBeater.delListener(mBeaterListener);
        mBeatSounder.release();
        mRotaAnimator.cancel();
        mRecorder.removeListener(this);
        mRecorder.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops playback and the rotation only; the recorder and the timer runnable are
        // left as they are.
        if (hidden) {
            hasPlay = false;
            mDataBinding.ivPlay.setImageResource(R.drawable.rp);
            mBeater.stop();
            mRotaAnimator.cancel();
        }
    }

    @Override
    public void onStateChanged(RecorderMode mode) {
        // RECORDING sets hasRecord, starts the timer runnable and replaces the record button with
        // the time label. Any other mode cancels the runnable, restores the button and resets the
        // label to 00:00:00.
        if (mode == RecorderMode.RECORDING) {
            hasRecord = true;
            startTime();
            mDataBinding.ivRecord.setVisibility(View.GONE);
            mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
        } else {
            stopTime();
            mDataBinding.ivRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvRecordTime.setVisibility(View.GONE);
            mDataBinding.tvRecordTime.setText("00:00:00");
        }
    }
}
