/*
 * Bottom dialog for choosing a timer length in minutes and seconds, plus an on/off timer switch,
 * and passing the result to MetronomeFragment. initView fills two scroll pickers, 0–59 minutes and
 * 1–59 seconds, and reads the switch from key_timer_status. Tapping the switch flips it and hands
 * it back under the same key. OK converts the picks to seconds and stores them as the fragment's
 * current duration. When the stored switch is on, OK also clears the fragment's record flag and
 * starts its timer.
 */
package flc.ast.dialog;

import picker.NotePickerListener;

import listener.NoteFallAnimatorListener;

import metronome.MetronomeCallback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.adapter.BeatAdapter;
import flc.ast.adapter.NoteAdapter;
import flc.ast.databinding.DialogTimerBinding;
import flc.ast.fragment.MetronomeFragment;
import flc.ast.util.CollectionStore;
import flc.ast.view.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class TimerDialog extends BaseSmartDialog<DialogTimerBinding> implements View.OnClickListener {

    private NoteFallAnimatorListener listener;

    /**
     * Picked minutes and seconds. initView resets them to 0 and 10 to match the pickers' starting
     * rows, and OK combines them.
     */
    private int minuteTime;
    private int secondTime;

    private boolean hasTimerState;

    public TimerDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The fields are private, so these static setters let code holding this dialog update the
     * picked values.
     */
    public static void setMinuteTime(TimerDialog dialog, int minuteTime) {
        dialog.minuteTime = minuteTime;
    }

    public static void setSecondTime(TimerDialog dialog, int secondTime) {
        dialog.secondTime = secondTime;
    }

    @Override
    public void initView(View view) {
        // The switch starts from the boolean under key_timer_status, with false given as the
        // default, and the icon's selected state mirrors it.
        hasTimerState = CollectionStore.store.a.getBoolean("key_timer_status", false);
        mDataBinding.ivTimerState.setSelected(hasTimerState);
        mDataBinding.ivTimerState.setOnClickListener(this);

        mDataBinding.tvTimerCancel.setOnClickListener(this);
        mDataBinding.tvTimerOk.setOnClickListener(this);

        //minute
        minuteTime = 0;
        // Minutes run 0 to 59, so each index equals its minute value and row 0 matches minuteTime
        // = 0.
        List<Integer> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minuteList.add(i);
        }
        PickerLayoutManager minuteManager = new PickerLayoutManager(getContext());
        mDataBinding.rvMinute.setLayoutManager(minuteManager);
        BaseQuickAdapter minuteAdapter = new NoteAdapter();
        mDataBinding.rvMinute.setAdapter(minuteAdapter);
        minuteAdapter.setList(minuteList);
        minuteManager.scrollToPosition(0);
        minuteManager.onScrollChangedListener = new NotePickerListener(this, minuteAdapter, 6, false);

        //second
        secondTime = 10;
        // Seconds run 1 to 59, so index i holds i + 1; scrolling to index 9 shows 10, matching
        // secondTime = 10.
        List<Integer> secondList = new ArrayList<>();
        for (int i = 1; i < 60; i++) {
            secondList.add(i);
        }
        PickerLayoutManager secondManager = new PickerLayoutManager(getContext());
        mDataBinding.rvSecond.setLayoutManager(secondManager);
        BaseQuickAdapter secondAdapter = new BeatAdapter();
        mDataBinding.rvSecond.setAdapter(secondAdapter);
        secondAdapter.setList(secondList);
        secondManager.scrollToPosition(9);
        secondManager.onScrollChangedListener = new NotePickerListener(this, secondAdapter, 7, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_timer;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTimerState:
                // Flips the switch, updates the icon and hands the new value to store.e under the
                // same key that initView and the OK branch read.
                hasTimerState = !hasTimerState;
                mDataBinding.ivTimerState.setSelected(hasTimerState);
                CollectionStore.store.e("key_timer_status", hasTimerState);
                break;
            case R.id.tvTimerCancel:
                dismiss();
                break;
            case R.id.tvTimerOk:
                // The 60L literal makes the product long before the addition; for example, 2
                // minutes and 30 seconds give 150.
                long seconds = minuteTime * 60L + secondTime;
                // Dismissed before the listener check, so this branch closes the dialog even when
                // no listener is set.
                dismiss();
                if (listener == null) return;
                MetronomeFragment fragment = ((MetronomeCallback) listener).fragment;
                MetronomeFragment.setCurrentDuration(fragment, seconds);
                // Reads the stored key again rather than the hasTimerState field. The record flag
                // is cleared before startTimer posts the fragment's runnable.
                if (CollectionStore.store.a.getBoolean("key_timer_status", false)) {
                    U_2.a(R.string.timer_has_open_tips);
                    MetronomeFragment.resetHasRecord(fragment);
                    MetronomeFragment.startTimer(fragment);
                }
                break;
        }
    }

    public void setListener(NoteFallAnimatorListener listener) {
        this.listener = listener;
    }
}
