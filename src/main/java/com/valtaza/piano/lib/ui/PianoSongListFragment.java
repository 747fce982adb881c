/*
 * Shows a category's MIDI songs in a vertical list whose data can arrive before or after the view
 * exists. setFileBeanList stores the list, and initView or a later call hands it to the adapter
 * and updates the empty-state layout. A row's mode label opens PianoSongTrainActivity with the
 * whole list and that row's position. A confirmed long-press deletion removes the song from both
 * the adapter and MidImportFileManager.
 */
package com.valtaza.piano.lib.ui;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.FragmentPianoSongListBinding;
import com.valtaza.piano.lib.widget.TrainMode;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;

/**
 * Lists the MIDI songs of one category. Each row opens the trainer in appreciate or practice mode, and
 * long-press deletion works only when canDel is set.
 */
public class PianoSongListFragment extends BaseNoModelFragment<FragmentPianoSongListBinding> implements OnItemLongClickListener {

    /**
     * Stays false unless setCanDel(true) is called, so long presses do nothing by default.
     */
    private boolean canDel = false;

    /**
     * Kept so that a list given before initView reaches the adapter once it is built.
     */
    private List<MidFileBean> fileBeanList;

    private PianoSongAdapter mSongAdapter;

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_song_list;
    }

    @Override
    public void initView() {
        mDataBinding.rvSong.setLayoutManager(new LinearLayoutManager(getContext()));
        mSongAdapter = new PianoSongAdapter();
        mSongAdapter.setList(fileBeanList);
        mSongAdapter.addChildClickViewIds(R.id.tv_appreciation_mode, R.id.tv_train_mode);
        mSongAdapter.setOnItemChildClickListener(this);
        mSongAdapter.setOnItemLongClickListener(this);
        mDataBinding.rvSong.setAdapter(mSongAdapter);
        // Called here too, so an empty or missing list shows the no-data layout from the start.
        checkShowNoData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The clicked view's id picks the mode, and any other id does nothing.
        int id = view.getId();
        if (id == R.id.tv_appreciation_mode) {
            // The full adapter list and the row index go along, so the trainer can move on to
            // later songs from this position.
            PianoSongTrainActivity.start(getContext(), mSongAdapter.getData(), position, TrainMode.APPRECIATE);
        } else if (id == R.id.tv_train_mode) {
            PianoSongTrainActivity.start(getContext(), mSongAdapter.getData(), position, TrainMode.PRACTICE);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Returns true even when deletion is off, so the long press is consumed either way.
        if (!canDel) return true;

        MidFileBean bean = mSongAdapter.getItem(position);
        showDelDialog(bean);
        return true;
    }

    private void showDelDialog(MidFileBean bean) {
        new GeneralEvtDialog.Builder(getActivity())
                .content(getString(R.string.tip_whether_delete_selected_song))
                .rightBtnTextColor(Color.parseColor("#0000FF"))
                .rightBtnListener((view) -> {
                    deleteSong(bean, view);
                })
                .build()
                .show();
    }

    private void deleteSong(MidFileBean bean, View view) {
        // Removes the song from the adapter before deleting it from the manager, then refreshes
        // the empty state; deleting the only song leaves a count of 0 and shows the no-data
        // layout.
        mSongAdapter.remove(bean);
        MidImportFileManager.getInstance().delMidFileBean(bean);
        checkShowNoData();
    }

    private void checkShowNoData() {
        if (mSongAdapter.getItemCount() > 0) {
            mDataBinding.noDataLayout.llNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.noDataLayout.llNoData.setVisibility(View.VISIBLE);
        }
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    public void setFileBeanList(List<MidFileBean> fileBeanList) {
        this.fileBeanList = fileBeanList;
        // Before initView the adapter is null, so only the field is set, and initView applies it
        // later.
        if (mSongAdapter != null) {
            mSongAdapter.setList(fileBeanList);
            // Only a non-empty list scrolls back to the first row.
            if (fileBeanList != null && fileBeanList.size() > 0) {
                mDataBinding.rvSong.scrollToPosition(0);
            }
            checkShowNoData();
        }
    }
}
