/*
 * Settings page for staff exercises: a horizontal list offers every StaffClefType, and a switch
 * turns the note prompt on or off. Both controls are read from and written to StaffManager, and
 * clicking a clef stores it and rebinds the list only when it differs from the current clef.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.PromptCheckListener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.FragmentPianoStaffSettingBinding;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

public class StaffSettingFragment extends BaseNoModelFragment<FragmentPianoStaffSettingBinding> {

    @Override
    public int onCreate() {
        return R.layout.fragment_piano_staff_setting;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(v));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataBinding.rvClef.setLayoutManager(layoutManager);
        StaffClefAdapter adapter = new StaffClefAdapter();
        // The fragment itself receives item clicks, in onItemClickCallback.
        adapter.setOnItemClickListener(this);
        adapter.setNewInstance(getData());
        mDataBinding.rvClef.setAdapter(adapter);

        // Set before the listener is attached, so the initial value triggers no change callback.
        mDataBinding.swPrompt.setChecked(StaffManager.getInstance().isShowPrompt());
        mDataBinding.swPrompt.setOnCheckedChangeListener(new PromptCheckListener());

    }

    @Override
    public void initData() {
    }

    private List<StaffClefType> getData() {
        List<StaffClefType> list = new ArrayList<>();
        // Values come in enum declaration order, so a new enum constant appears in the list with
        // no other change.
        for (StaffClefType clefType : StaffClefType.values()) {
            list.add(clefType);
        }
        return list;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StaffClefAdapter clefAdapter = (StaffClefAdapter) adapter;
        StaffClefType item = clefAdapter.getItem(position);
        StaffManager sm = StaffManager.getInstance();
        // Tapping the clef already chosen changes nothing and skips the redraw.
        if (sm.getStaffClefType() != item) {
            sm.setStaffClefType(item);
            // Rebinds every row against the new clef.
            adapter.notifyDataSetChanged();
        }
    }

    /** Back click as ViewClickRouter kind 3 calls it. */
    public static void onBackClick(StaffSettingFragment fragment, View view) { fragment.onBackClick(view); }

    private void onBackClick(View v) {
        getActivity().onBackPressed();
    }

}
