/*
 * Plays one song from a list on a falling-note piano view, in appreciate or practice mode. start
 * puts the list, position and mode in static fields before launching, and initView and initData
 * read them. createMidiProcessorAndPlay then passes the chosen song, with this activity, to a
 * MidiLoadCallback. The key scroll bar and the keyboard drive each other through two listeners,
 * and mProcessor is stopped in onPause and started again in onResume, in syncScrollRatio or on
 * replay. After onNoteEventComplete, a dialog waits for the falling notes and then offers replay,
 * a mode switch or the next song.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.MidiLoadCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.midi.lib.mid.util.MidiProcessor;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.TrainMode;

import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class PianoSongTrainActivity extends BaseNoModelActivity<ActivityPianoSongTrainBinding> {

    /**
     * These are static so start can hand the list, position and mode to the new screen without
     * intent extras; each start call overwrites them for every instance.
     */
    private static List<MidFileBean> sPlaySongList;
    private static int sCurPlayPos;
    private static TrainMode sMode = TrainMode.APPRECIATE;

    public MidiProcessor mProcessor;
    public int mNoteEventCount;

    public static void start(Context context, @NonNull List<MidFileBean> fileBeanList, int curPlayPos, @NonNull TrainMode mode) {
        Intent intent = IntentUtil.getIntent(context, PianoSongTrainActivity.class);
        // Set before startActivity so the new screen's initView and initData read these values.
        sPlaySongList = fileBeanList;
        sCurPlayPos = curPlayPos;
        sMode = mode;
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_song_train;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(v));
        mDataBinding.ivAddKey.setOnClickListener(v -> increaseKeyCount(v));
        mDataBinding.ivReduceKey.setOnClickListener(v -> decreaseKeyCount(v));
        // The label names the other mode, since tapping it switches to that mode.
        mDataBinding.tvTrainMode.setText(getString(sMode == TrainMode.APPRECIATE ? R.string.practice_mode : R.string.appreciation_mode));
        mDataBinding.tvTrainMode.setOnClickListener(v -> onSwitchModeClick(v));
        // The scroll bar moves the keyboard, and the keyboard's own movement moves the bar through
        // the listener below, which keeps both at the same ratio.
        mDataBinding.keyScrollBar.setProgressChangeListener(ratio -> movePianoKeyBoard(ratio));
        mDataBinding.trainPianoView.setMode(sMode);
        mDataBinding.trainPianoView.setReleaseSoundWhenDetachWindow(false);
        mDataBinding.trainPianoView.setPianoMoveListener(ratio -> moveScrollBar(ratio));
        // When a keyboard is added, the bar takes from it the share of keys that fit on screen.
        mDataBinding.trainPianoView.setAddPianoListener(pianoKeyBoard -> syncScrollRatio(pianoKeyBoard));
    }

    @Override
    public void initData() {
        createMidiProcessorAndPlay();
    }

    // Entry points of the superseded listeners in the callbacks package (the screen uses lambdas).
    public static void showFinishDialog(PianoSongTrainActivity a) { a.showFinishDialogIfActive(); }
    public static void showSongName(PianoSongTrainActivity a, MidFileBean bean) { a.showSongName(bean); }
    public static void moveScrollBar(PianoSongTrainActivity a, float ratio) { a.moveScrollBar(ratio); }
    public static void movePianoKeyBoard(PianoSongTrainActivity a, float ratio) { a.movePianoKeyBoard(ratio); }
    public static void syncScrollRatio(PianoSongTrainActivity a, PianoKeyBoard keyBoard) { a.syncScrollRatio(keyBoard); }
    public static void onBackClick(PianoSongTrainActivity a, View v) { a.onBackClick(v); }
    public static void onReplayClick(PianoSongTrainActivity a, View v) { a.playAgain(); }
    public static void onSwitchModeClick(PianoSongTrainActivity a, View v) { a.onSwitchModeClick(v); }
    public static void increaseKeyCount(PianoSongTrainActivity a, View v) { a.increaseKeyCount(v); }
    public static void decreaseKeyCount(PianoSongTrainActivity a, View v) { a.decreaseKeyCount(v); }
    public static void onTrainModeClick(PianoSongTrainActivity a, View v) { a.handleClickTrainMode(); }
    public static void onPlayAgainClick(PianoSongTrainActivity a, View v) { a.playAgain(); }
    public static void nextSong(PianoSongTrainActivity a, View v) { a.next(); }


    @Override
    public void onPause() {
        super.onPause();
        // Stops playback while the screen is hidden; onResume restarts it.
        if (mProcessor != null) {
            mProcessor.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the keyboard exists, syncScrollRatio starts the song instead.
        if (mProcessor != null && mDataBinding.trainPianoView.getPianoKeyBoard() != null) {
            mProcessor.start();
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void increaseKeyCount(View v) {
        changeKeyCount(true);
    }

    private void decreaseKeyCount(View v) {
        changeKeyCount(false);
    }

    private void changeKeyCount(boolean isAdd) {
        PianoKeyBoard keyBoard = mDataBinding.trainPianoView.getPianoKeyBoard();
        if (keyBoard == null) {
            return;
        }
        // Adds or removes one key per tap, then reads the bar's visible share again from the
        // keyboard, since that share changes with the key count.
        keyBoard.setKeyCount(keyBoard.getKeyCount() + (isAdd ? 1 : -1));
        mDataBinding.keyScrollBar.setRatioKeyCountInScreen(keyBoard.getRatioKeyCountInScreen());
    }

    private void onSwitchModeClick(View v) {
        handleClickTrainMode();
    }

    public final void onNoteEventComplete() {
        // Waits one note-fall duration on the UI thread, so the last notes finish falling before
        // the dialog appears.
        ThreadUtils.runOnUiThreadDelayed(() -> showFinishDialogIfActive(), mDataBinding.trainPianoView.getNoteFallDuration());
    }

    private void showFinishDialogIfActive() {
        // The delayed call may run after the screen has closed, and then no dialog is shown.
        if (!isFinishing() && !isDestroyed()) {
            // Chooses the dialog by the view's current mode, which initView set from sMode.
            if (mDataBinding.trainPianoView.getMode() == TrainMode.APPRECIATE) {
                showAppreciateFinishDialog();
            } else {
                showPracticeFinishDialog();
            }
        }
    }

    private void showAppreciateFinishDialog() {
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.tip_train_finished))
                .content(getString(R.string.tip_whether_replay_or_go_practice))
                .showEventContainer(false)
                .leftBtnText(getString(R.string.replay))
                .leftBtnListener((v) -> {
                    playAgain();
                })
                .rightBtnText(getString(R.string.go_practice))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .rightBtnListener((v) -> {
                    handleClickTrainMode();
                })
                .build()
                .show();
    }

    private void handleClickTrainMode() {
        // Relaunches this screen with the same list and position but the other mode, so APPRECIATE
        // becomes PRACTICE. Listeners are dropped so that the old processor's events stop reaching
        // this instance before it finishes.
        start(this, sPlaySongList, sCurPlayPos, sMode == TrainMode.APPRECIATE ? TrainMode.PRACTICE : TrainMode.APPRECIATE);
        if (mProcessor != null) {
            mProcessor.unregisterAllEventListeners();
        }
        finish();
    }

    private void playAgain() {
        if (mProcessor == null) {
            return;
        }
        // Rewinds before starting so the song plays from its beginning.
        mProcessor.reset();
        mProcessor.start();
    }

    private void next() {
        // Wraps round: with 3 songs, position 2 goes to 0 and position 0 goes to 1.
        if (sCurPlayPos < sPlaySongList.size() - 1) {
            sCurPlayPos += 1;
        } else {
            sCurPlayPos = 0;
        }

        createMidiProcessorAndPlay();
    }

    private void showPracticeFinishDialog() {
        new GeneralEvtDialog.Builder(this)
                .title(getString(R.string.practice_result))
                .content(getString(R.string.tip_good_job_score, mDataBinding.trainPianoView.getScore()))
                .showEventContainer(false)
                .leftBtnText(getString(R.string.tip_training_again))
                .leftBtnListener((v) -> {
                    playAgain();
                })
                .rightBtnText(getString(R.string.next_song))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .rightBtnListener((v) -> {
                    next();
                })
                .build()
                .show();
    }

    private void movePianoKeyBoard(float ratio) {
        mDataBinding.trainPianoView.getPianoKeyBoard().move(ratio);
    }

    private void moveScrollBar(float ratio) {
        mDataBinding.keyScrollBar.moveTo(ratio);
    }

    private void syncScrollRatio(PianoKeyBoard pianoKeyBoard) {
        mDataBinding.keyScrollBar.setRatioKeyCountInScreen(pianoKeyBoard.getRatioKeyCountInScreen());
        // A song loaded before the keyboard existed starts now; a running one goes on.
        if (mProcessor != null) {
            mProcessor.start();
        }
    }

    private void createMidiProcessorAndPlay() {
        if (mProcessor != null) {
            // Unhooks the previous processor first, so its events no longer reach this screen once
            // another song loads.
            mProcessor.unregisterAllEventListeners();
        }
        // A missing list or an out-of-range position loads nothing and leaves the screen idle.
        if (sPlaySongList == null || sCurPlayPos < 0 || sCurPlayPos >= sPlaySongList.size()) {
            return;
        }
        MidFileBean bean = sPlaySongList.get(sCurPlayPos);
        // Posted so the name is set on the UI thread once the text view is attached.
        mDataBinding.tvSongName.post(() -> showSongName(bean));
        RxUtil.create(new MidiLoadCallback(this, bean));
    }

    private void showSongName(MidFileBean bean) {
        mDataBinding.tvSongName.setText(bean.getFileName());
    }

}
