/*
 * Bottom dialog for picking the metronome sound type from every BeatSoundType constant, shown in a
 * three-column grid. The caller sets the current type and a listener before showing it. initView
 * preselects that type. OK casts the listener to MetronomeCallback to reach its fragment, then
 * updates the fragment's tvTimbre label and its beat setting manager. Cancel only dismisses.
 */
package flc.ast.dialog;

import picker.NotePickerListener;

import listener.NoteFallUpdateListener;

import metronome.MetronomeCallback;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valtaza.beat.lib.core.BeatSoundType;

import flc.ast.R;
import flc.ast.adapter.TimbreAdapter;
import flc.ast.databinding.DialogTimbreBinding;
import flc.ast.fragment.MetronomeFragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class TimbreDialog extends BaseSmartDialog<DialogTimbreBinding> implements View.OnClickListener {

    /**
     * Set through setListener; when it is null, OK just dismisses without touching any fragment.
     */
    private NoteFallUpdateListener listener;

    /**
     * The type preselected when the grid is built and the one applied on OK; both setTimbre and
     * the static setter write it.
     */
    private BeatSoundType currentBeatSoundType;

    public TimbreDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Static form of setTimbre, so code outside the class can change the chosen type on a given
     * dialog instance.
     */
    public static void setCurrentBeatSoundType(TimbreDialog dialog, BeatSoundType currentBeatSoundType) {
        dialog.currentBeatSoundType = currentBeatSoundType;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvOk.setOnClickListener(this);

        BeatSoundType[] beatSoundTypes = BeatSoundType.values();
        List<BeatSoundType> dataList;
        // An enum with no constants yields an empty list, so the grid then has no cells.
        if (beatSoundTypes != null && beatSoundTypes.length != 0) {
            dataList = Arrays.asList(beatSoundTypes);
        } else {
            dataList = Collections.emptyList();
        }
        // Finds the index of the current type. If the type is null or not in the list, the index
        // stays 0 and the first cell is preselected; a type at position 4 of values() preselects
        // the fifth cell.
        int curIdx = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) == currentBeatSoundType) {
                curIdx = i;
                break;
            }
        }
        // Three cells per row, so for example seven types fill rows of 3, 3 and 1.
        mDataBinding.rvTimbre.setLayoutManager(new GridLayoutManager(getContext(), 3));
        TimbreAdapter timbreAdapter = new TimbreAdapter();
        timbreAdapter.selectedPosition = curIdx;
        mDataBinding.rvTimbre.setAdapter(timbreAdapter);
        timbreAdapter.setList(dataList);
        timbreAdapter.setOnItemClickListener(new NotePickerListener(this, timbreAdapter, 5, false));
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_timbre;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.tvOk:
                // Dismisses before the listener check, so OK closes the dialog even with no
                // listener set. The label and the manager then receive the same type, keeping the
                // shown name in line with the setting.
                dismiss();
                if (listener != null) {
                    MetronomeFragment fragment = ((MetronomeCallback) listener).fragment;
                    fragment.mDataBinding.tvTimbre.setText(currentBeatSoundType.getName());
                    MetronomeFragment.getBeatSettingManager(fragment).setBeatSoundType(currentBeatSoundType);
                }
                break;
        }
    }

    public void setListener(NoteFallUpdateListener listener) {
        this.listener = listener;
    }

    public void setTimbre(BeatSoundType type) {
        currentBeatSoundType = type;
    }
}
