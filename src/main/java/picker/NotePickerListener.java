/*
 * Routes a choice from a picker, a list or a popup menu to the screen or dialog held in owner,
 * casting owner and target according to kind. Picker scrolls arrive through onPick, which reads
 * the picked number from the adapter in target. Sound rows arrive through onItemClick, and popup
 * menu rows arrive through onSelect, with the file in target.
 */
package picker;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.valtaza.piano.lib.ui.PianoRecFragment;

import flc.ast.R;
import flc.ast.adapter.TimbreAdapter;
import flc.ast.dialog.NoteDialog;
import flc.ast.dialog.TimbreDialog;
import flc.ast.dialog.TimerDialog;
import flc.ast.view.PickerLayoutManager;

import java.io.File;

import stark.common.basic.utils.FileP2pUtil;

/**
 * Hands a pick to its owner; kind: 2 PianoRecFragment's row menu (target = the file), 3 NoteDialog's
 * note value, 4 NoteDialog's beats, 5 TimbreDialog's sound, 6/7 TimerDialog's minutes/seconds
 * (target = the picker's adapter).
 */
public final class NotePickerListener implements PickerLayoutManager.OnPickListener, OnItemClickListener, OnSelectListener {
    public final Object owner;
    public final Object target;
    public final int kind;

    public NotePickerListener(Object owner, Object target, int kind, boolean unused) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPick(int position) {
        // The adapter item itself is passed on, not the position: position 2 of an adapter holding
        // 0, 5, 10 sends 10 to the owner.
        int value = (Integer) ((BaseQuickAdapter<?, ?>) target).getItem(position);
        // Kinds 3, 4, 6 and 7 act; for any other kind the value goes unused.
        switch (kind) {
            case 3:
                NoteDialog.applyNotes((NoteDialog) owner, value);
                break;
            case 4:
                NoteDialog.applyBeats((NoteDialog) owner, value);
                break;
            case 6:
                TimerDialog.setMinuteTime((TimerDialog) owner, value);
                break;
            case 7:
                TimerDialog.setSecondTime((TimerDialog) owner, value);
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TimbreAdapter timbreAdapter = (TimbreAdapter) adapter;
        // The selection is stored before the full refresh, so every rebound row sees the new
        // choice.
        timbreAdapter.selectedPosition = position;
        timbreAdapter.notifyDataSetChanged();
        TimbreDialog.setCurrentBeatSoundType((TimbreDialog) owner, timbreAdapter.getItem(position));
    }

    @Override
    public void onSelect(int position, String text) {
        PianoRecFragment fragment = (PianoRecFragment) owner;
        File file = (File) target;
        // Menu row 0 deletes and row 1 renames. Any later row copies the file to public storage,
        // and the success string goes to U_2.a only when the copy returns non-null.
        if (position == 0) {
            fragment.showDelDialog(file);
        } else if (position == 1) {
            fragment.showRenameDialog(file);
        } else if (FileP2pUtil.copyPrivateAudioToPublic(fragment.getContext(), file.getPath()) != null) {
            U_2.a(R.string.record_copy_success);
        }
    }
}
