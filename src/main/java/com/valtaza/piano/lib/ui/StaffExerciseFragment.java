/*
 * Runs note-reading drills. StaffManager supplies each exercise's notes, the staff view checks
 * every key press against them, and the keyboard view scrolls to the note now expected.
 * onPressResult ties these together: it restarts a prompt timer after each right press and, once
 * all notes are done, counts the exercise and schedules the next one a second later. Both delayed
 * tasks go through one main-thread handler and are removed in onDestroy. The settings button swaps
 * in StaffSettingFragment for the same container.
 */
package com.valtaza.piano.lib.ui;

import app.task.ActionTask;

import cleanup.CollectionCleanCallback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.k_2;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffExerciseBinding;
import com.valtaza.piano.lib.model.StaffManager;
import com.valtaza.piano.lib.widget.StaffNote;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class StaffExerciseFragment extends BaseNoModelFragment<FragmentPianoStaffExerciseBinding> {

    /**
     * Uses the main looper, so both tasks run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted by checkToShowPrompt; a right press or a new note cancels a pending prompt by
     * removing this runnable.
     */
    private Runnable taskPrompt = new ActionTask(this, 10);
    private final Runnable taskNext = () -> nextExercise();

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_exercise;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(v));
        mDataBinding.ivSetting.setOnClickListener(v -> onSettingClick(v));
        mDataBinding.tvExerciseCount.setText(getString(R.string.exercise_count, StaffManager.getInstance().getExerciseCount()));
        mDataBinding.staffView.setPressKeyListener((code, isRight, isFinishAllKey) -> onPressResult(code, isRight, isFinishAllKey));
        mDataBinding.staffView.setShowPrompt(StaffManager.getInstance().isShowPrompt());
        List<StaffNote> noteList = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(noteList);
        // Posted so the keyboard scrolls to the first note only after its view is attached.
        mDataBinding.keyBoardView.post(() -> moveToFirstNote(noteList));
        mDataBinding.keyBoardView.setKeyListener(new CollectionCleanCallback(this, 3));
    }

    @Override
    public void initData() {
    }

    // Entry points of the superseded listeners in the callbacks package (the screen uses lambdas).
    public static void onBackClick(StaffExerciseFragment f, View v) { f.onBackClick(v); }
    public static void onSettingClick(StaffExerciseFragment f, View v) { f.onSettingClick(v); }
    public static void moveToFirstNote(StaffExerciseFragment f, List<StaffNote> noteList) { f.moveToFirstNote(noteList); }
    public static void nextExercise(StaffExerciseFragment f) { f.nextExercise(); }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending prompt and next exercise so they cannot run after the fragment is destroyed.
        mHandler.removeCallbacks(taskPrompt);
        mHandler.removeCallbacks(taskNext);
    }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

    private void onSettingClick(View v) {
        handleClickSetting();
    }

    private void handleClickSetting() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        StaffSettingFragment fragment = new StaffSettingFragment();
        boolean isHide = false;
        boolean isAddStack = true;
        String fmTag = null;
        FragmentTransaction ft = fm.beginTransaction();
        Bundle bundle = fragment.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        }
        // The container id, hide flag, back-stack flag and tag travel in the arguments bundle; an
        // existing bundle is reused rather than replaced.
        bundle.putInt("args_id", R.id.fl_container);
        bundle.putBoolean("args_is_hide", isHide);
        bundle.putBoolean("args_is_add_stack", isAddStack);
        bundle.putString("args_tag", fmTag);
        // 16: replace operation
        k_2.b(16, fm, ft, fragment);
    }

    private void moveToFirstNote(List<StaffNote> noteList) {
        // Relies on the exercise having at least one note.
        mDataBinding.keyBoardView.checkMoveTo(noteList.get(0).code);
        mDataBinding.keyBoardView.invalidate();
        checkToShowPrompt();
    }

    private void onPressResult(int code, boolean right, boolean isFinishAllKey) {
        if (right) {
            // A right press cancels the pending prompt, while a wrong press leaves the timer
            // running.
            mHandler.removeCallbacks(taskPrompt);
            if (!isFinishAllKey) {
                // Brings the next note's key on screen, so it can be touched.
                mDataBinding.keyBoardView.checkMoveTo(mDataBinding.staffView.getNextStaffNote().code);
                checkToShowPrompt();
            }
        }

        // Checked apart from the right flag, so a finished exercise is counted whatever that flag
        // says.
        if (isFinishAllKey) {
            StaffManager sm = StaffManager.getInstance();
            sm.completeOneExercise();
            mDataBinding.tvExerciseCount.setText(getString(R.string.exercise_count, sm.getExerciseCount()));
            // The one-second delay keeps the finished staff visible before nextExercise swaps in
            // new notes.
            mHandler.postDelayed(taskNext, 1000);
        }
    }

    private void checkToShowPrompt() {
        // Removed first so that at most one prompt is pending, and each call restarts the 5-second
        // wait.
        mHandler.removeCallbacks(taskPrompt);
        // The setting is read on each call, so a change to it applies from the next note.
        if (StaffManager.getInstance().isShowPrompt()) {
            // show prompt after 5 seconds
            mHandler.postDelayed(taskPrompt, 5000);
        }
    }

    private void nextExercise() {
        // Repeats the setup initView does for the first exercise, but without post, since the
        // views exist by now.
        List<StaffNote> noteList = StaffManager.getInstance().next();
        mDataBinding.staffView.setNoteList(noteList);
        mDataBinding.keyBoardView.checkMoveTo(noteList.get(0).code);
        mDataBinding.keyBoardView.invalidate();
        checkToShowPrompt();
    }

}
