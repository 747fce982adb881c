/*
 * Runs a free-play piano screen with a scrollable keyboard, a position bar and a record button.
 * Click and progress listeners from the callbacks package receive this activity and reach the
 * private handlers through the public static forwarding methods. The plus and minus buttons change
 * the keyboard's key count, then pass the keyboard's new ratio back to the bar so both stay in
 * step. initData takes a Recorder from Recorder.getInstance(), sets a 3000 ms minimum and
 * registers this activity, so onStateChanged swaps the record icon and starts or clears a pulse
 * animation. onDestroy unregisters and releases the recorder.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.PianoFreeTrainClickListener;
import app.piano.callbacks.PianoPlaybackListener;
import app.piano.callbacks.RecordPermissionCallback;
import app.piano.callbacks.RecordRenameCallback;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.blankj.utilcode.util.v;
import com.valtaza.media.recorder.RecorderMode;
import com.valtaza.media.recorder.RecorderModeListener;
import com.valtaza.media.recorder.Recorder;
import com.valtaza.piano.lib.databinding.ActivityPianoFreeTrainBinding;

import stark.common.basic.base.BaseNoModelActivity;

public class PianoFreeTrainActivity extends BaseNoModelActivity<ActivityPianoFreeTrainBinding> implements RecorderModeListener {

    /**
     * Assigned only in initData; clickRecord and onDestroy use it without a null check, so both
     * rely on initData having run first.
     */
    public Recorder mRecorder;

    @Override
    public int onCreate() {
        return 2131558456;
    }

    @Override
    public void initView() {
        // Each view gets its own listener carrying this activity and a distinct int, and the
        // callbacks come back through the static methods below.
        mDataBinding.ivBack.setOnClickListener(new PianoFreeTrainClickListener(this, 0));
        mDataBinding.ivSongList.setOnClickListener(new PianoFreeTrainClickListener(this, 1));
        mDataBinding.ivAdd.setOnClickListener(new PianoFreeTrainClickListener(this, 2));
        mDataBinding.ivMinus.setOnClickListener(new PianoFreeTrainClickListener(this, 3));
        mDataBinding.ivRecord.setOnClickListener(new PianoFreeTrainClickListener(this, 4));
        mDataBinding.ivRecList.setOnClickListener(new PianoFreeTrainClickListener(this, 5));
        mDataBinding.pianoBar.setProgressChangeListener(new PianoPlaybackListener(this, 0));
        // Seeds the bar with the keyboard's current ratio; clickAdd and clickMinus repeat this
        // after every key-count change so the bar never shows a stale ratio.
        mDataBinding.pianoBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    // Entry points used by the listener classes in the callbacks package.
    public static void onAddClick(PianoFreeTrainActivity activity, View view) { performAddClick(activity, view); }
    /**
     * Both this method and the static onAddClick above end in the private instance handler, so
     * either name reaches clickAdd.
     */
    public static void performAddClick(PianoFreeTrainActivity activity, View view) {
        activity.onAddClick(view);
    }

    private void onAddClick(View view) {
        clickAdd();
    }

    private void clickAdd() {
        // Raises the count by one, for example from 20 to 21 keys; no bound is checked in this
        // class.
        mDataBinding.pianoView.setKeyCount(mDataBinding.pianoView.getKeyCount() + 1);
        mDataBinding.pianoBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    public static void onMinusClick(PianoFreeTrainActivity activity, View view) { performMinusClick(activity, view); }
    public static void performMinusClick(PianoFreeTrainActivity activity, View view) {
        activity.onMinusClick(view);
    }

    private void onMinusClick(View view) {
        clickMinus();
    }

    private void clickMinus() {
        // Mirrors clickAdd with a step of -1, followed by the same ratio sync for the bar.
        mDataBinding.pianoView.setKeyCount(mDataBinding.pianoView.getKeyCount() - 1);
        mDataBinding.pianoBar.setRatioKeyCountInScreen(mDataBinding.pianoView.getRatioKeyCountInScreen());
    }

    public static void onRecordClick(PianoFreeTrainActivity activity, View view) { performRecordClick(activity, view); }
    public static void performRecordClick(PianoFreeTrainActivity activity, View view) {
        activity.onRecordClick(view);
    }

    private void onRecordClick(View view) {
        clickRecord();
    }

    private void clickRecord() {
        // An idle recorder means the click should begin a recording, so only the RECORD_AUDIO
        // request path runs here and the recorder is not started directly.
        if (mRecorder.state == RecorderMode.IDLE) {
            v permissionRequest = new v();
            permissionRequest.a_5 = new String[]{"android.permission.RECORD_AUDIO"};
            v.j = permissionRequest;
            // The callback gets this activity and is attached before d() is called.
            permissionRequest.c = new RecordPermissionCallback(this);
            permissionRequest.d();
        } else if (mRecorder.isOverMinDuration()) {
            mRecorder.stop();
            PianoRenameDialog dialog = new PianoRenameDialog(this);
            // The name and extension are split so the dialog edits only the base name. For
            // example, "take.m4a" gives "take" and "m4a", and both go to RecordRenameCallback.
            String fileName = FileUtils.getFileNameNoExtension(mRecorder.filePath);
            String extName = FileUtils.getFileExtension(mRecorder.filePath);
            dialog.setFileName(fileName);
            dialog.setListener(new RecordRenameCallback(this, fileName, dialog, extName, 0));
            dialog.show();
        } else {
            // Reached while recording is still too short, and the recording keeps running. The
            // minimum is shown in whole seconds through integer division, so 3000 ms gives 3.
            U_2.b(getString(2131821302, mRecorder.minDuration / 1000));
        }
    }

    public static void onRecListClick(PianoFreeTrainActivity activity, View view) { performRecListClick(activity, view); }
    public static void performRecListClick(PianoFreeTrainActivity activity, View view) {
        activity.onRecListClick(view);
    }

    private void onRecListClick(View view) {
        startActivity(PianoRecListActivity.class);
    }

    public static void onBackClick(PianoFreeTrainActivity activity, View view) { performBackClick(activity, view); }
    public static void performBackClick(PianoFreeTrainActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View view) {
        // Routes the on-screen back icon through the same path as the system back key.
        onBackPressed();
    }

    public static void openSongList(PianoFreeTrainActivity activity, View view) { performSongListClick(activity, view); }
    public static void performSongListClick(PianoFreeTrainActivity activity, View view) {
        activity.onSongListClick(view);
    }

    private void onSongListClick(View view) {
        startActivity(PianoSongListActivity.class);
    }

    /**
     * The bar's progress value is passed unchanged to pianoView.move.
     */
    public static void onProgressChanged(PianoFreeTrainActivity activity, float progress) { performPianoMove(activity, progress); }
    public static void performPianoMove(PianoFreeTrainActivity activity, float progress) {
        activity.onPianoProgressChanged(progress);
    }

    private void onPianoProgressChanged(float progress) {
        mDataBinding.pianoView.move(progress);
    }

    @Override
    public void initData() {
        mRecorder = Recorder.getInstance();
        mRecorder.init();
        // The minimum is in milliseconds; clickRecord divides it by 1000 for its message.
        mRecorder.minDuration = 3000;
        // Registration makes onStateChanged fire. It is undone in onDestroy.
        mRecorder.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before release so this destroyed activity gets no further state
        // callbacks.
        mRecorder.removeListener(this);
        mRecorder.release();
    }

    @Override
    public void onStateChanged(RecorderMode state) {
        // Only RECORDING shows the active icon and the pulse. Every other state, including IDLE,
        // restores the first icon and stops the animation.
        if (state == RecorderMode.RECORDING) {
            mDataBinding.ivRecord.setImageResource(2131231388);
            startRecAnim();
        } else {
            mDataBinding.ivRecord.setImageResource(2131231387);
            mDataBinding.ivRecord.clearAnimation();
        }
    }

    private void startRecAnim() {
        // Passing true makes the scale and fade share the set's interpolator so they move
        // together.
        AnimationSet animationSet = new AnimationSet(true);
        // Scales down to half size around the view's centre.
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // Together with REVERSE, the button pulses until onStateChanged calls clearAnimation.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(scaleAnimation);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.addAnimation(alphaAnimation);
        // The set applies this duration to both children. Each shrink or grow half lasts 1000 ms,
        // so one full pulse takes 2000 ms.
        animationSet.setDuration(1000);
        mDataBinding.ivRecord.startAnimation(animationSet);
    }
}
