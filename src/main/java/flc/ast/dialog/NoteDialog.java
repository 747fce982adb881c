/*
 * Time-signature picker with two snapping wheels: beats 1 to 16 on the first list and note values
 * 1, 2, 4, 8 and 16 on the second. setBeat and setNote must run before the view is built so that
 * the wheels open on the current values. NotePickerListener writes each pick back through
 * applyBeats and applyNotes. The confirm image pushes both values to the metronome fragment's
 * BeatSettingManager and its label. The listener must be a MetronomeCallback.
 */
package flc.ast.dialog;

import picker.NotePickerListener;

import record.NoteListener;

import metronome.MetronomeCallback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import flc.ast.R;
import flc.ast.adapter.BeatAdapter;
import flc.ast.adapter.NoteAdapter;
import flc.ast.databinding.DialogNoteBinding;
import flc.ast.fragment.MetronomeFragment;
import flc.ast.view.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class NoteDialog extends BaseSmartDialog<DialogNoteBinding> implements View.OnClickListener {

    private NoteListener listener;

    /**
     * Starts at 0, which matches no wheel entry, so unless a value is set or picked, the wheel
     * opens on its first item while confirm would write 0.
     */
    private int currentBeats;

    private int currentNotes;

    public NoteDialog(@NonNull Context context) {
        super(context);
    }

    // Used by the picker listeners to store the picked values
    public static void applyBeats(NoteDialog dialog, int currentBeats) {
        dialog.currentBeats = currentBeats;
    }

    public static void applyNotes(NoteDialog dialog, int currentNotes) {
        dialog.currentNotes = currentNotes;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_note;
    }

    @Override
    public void initView(View v) {
        mDataBinding.firstImage.setOnClickListener(this);
        mDataBinding.secondImage.setOnClickListener(this);

        List<Integer> notes = new ArrayList<>();
        notes.add(1);
        notes.add(2);
        notes.add(4);
        notes.add(8);
        notes.add(16);
        int notePosition = 0;
        for (int i = 0; i < notes.size(); i++) {
            // Compares by value through unboxing. For example, currentNotes 8 is found at index 3,
            // and a value such as 3 is not found, so the wheel opens on 1.
            if (notes.get(i) == currentNotes) {
                notePosition = i;
                break;
            }
        }
        PickerLayoutManager noteLayoutManager = new PickerLayoutManager(getContext());
        mDataBinding.secondList.setLayoutManager(noteLayoutManager);
        NoteAdapter noteAdapter = new NoteAdapter();
        mDataBinding.secondList.setAdapter(noteAdapter);
        noteAdapter.setList(notes);
        // The scroll happens after setList, so the target index exists in the adapter.
        noteLayoutManager.scrollToPosition(notePosition);
        noteLayoutManager.pickListener = new NotePickerListener(this, noteAdapter, 3, false);

        List<Integer> beats = new ArrayList<>();
        // Fills 1 to 16, so for beat n the position is n − 1, for example 4 gives 3.
        for (int i = 1; i <= 16; i++) beats.add(i);
        int beatPosition = 0;
        for (int i = 0; i < beats.size(); i++) {
            if (beats.get(i) == currentBeats) {
                beatPosition = i;
                break;
            }
        }
        PickerLayoutManager beatLayoutManager = new PickerLayoutManager(getContext());
        mDataBinding.firstList.setLayoutManager(beatLayoutManager);
        BeatAdapter beatAdapter = new BeatAdapter();
        mDataBinding.firstList.setAdapter(beatAdapter);
        beatAdapter.setList(beats);
        beatLayoutManager.scrollToPosition(beatPosition);
        beatLayoutManager.pickListener = new NotePickerListener(this, beatAdapter, 4, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstImage:
                // The first image only closes and leaves the fragment settings untouched.
                dismiss();
                break;
            case R.id.secondImage:
                dismiss();
                if (listener != null) {
                    MetronomeFragment fragment = ((MetronomeCallback) listener).fragment;
                    // Shows beats over notes. For example, beats 3 and notes 4 give "3/4".
                    fragment.mDataBinding.tvNote.setText(currentBeats + "/" + currentNotes);
                    // The fragment label and both settings take the values held in the dialog
                    // fields, not what the wheels currently show.
                    MetronomeFragment.getBeatSettingManager(fragment).setNotes(currentNotes);
                    MetronomeFragment.getBeatSettingManager(fragment).setBeats(currentBeats);
                }
                break;
        }
    }

    public void setBeat(int beat) {
        this.currentBeats = beat;
    }

    public void setListener(NoteListener listener) {
        this.listener = listener;
    }

    public void setNote(int note) {
        this.currentNotes = note;
    }
}
