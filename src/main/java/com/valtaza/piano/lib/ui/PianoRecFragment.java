/*
 * Lists recorded files with play and more buttons on each row and an empty-state view. initView
 * builds the adapter and starts loading through RecordLoadCallback behind a progress dialog.
 * initData creates the audio player, whose state goes to RecordPlayStateListener. The adapter's
 * playingFile and playing fields are the shared record of what is sounding, and play clicks and
 * deletion both read them. Rename and delete each open a dialog, and performDeleteConfirm is the
 * public way into the delete step.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.RecordLoadCallback;
import app.piano.callbacks.RecordPlayStateListener;
import app.piano.callbacks.RecordSourceLoader;
import app.ui.clicks.ViewClickRouter;
import app.openid.service.OpenIdRenameController;
import listener.IdClickListener;
import picker.NotePickerListener;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.FragmentPianoRecListBinding;

import java.io.File;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.RxUtil;

public class PianoRecFragment extends BaseNoModelFragment<FragmentPianoRecListBinding> {
    public PianoRecFileAdapter mRecFileAdapter;
    /**
     * Created in initData and released and set to null in onDestroyView. The click and delete
     * handlers use it without a null check.
     */
    private SimpleAudioPlayer mAudioPlayer;

    @Override
    public int onCreate() {
        return 2131558512;
    }

    // Entry points used by the listener classes in the callbacks package.
    public static void onBackClick(PianoRecFragment fragment, View view) { performBackClick(fragment, view); }
    public static void performBackClick(PianoRecFragment fragment, View view) {
        fragment.onBackClick(view);
    }

    private void onBackClick(View view) {
        // The fragment's back icon ends the hosting activity's screen exactly as the system back
        // key does.
        getActivity().onBackPressed();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(new ViewClickRouter(this, 2));
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        PianoRecFileAdapter adapter = new PianoRecFileAdapter();
        mRecFileAdapter = adapter;
        // Only these two ids raise child clicks, and they match the two branches in
        // onItemClickCallback.
        adapter.addChildClickViewIds(R.id.iv_play, R.id.iv_more);
        adapter.setOnItemChildClickListener(this);
        mDataBinding.rvRecord.setAdapter(adapter);
        // Loading runs last in initView, after mRecFileAdapter is assigned and attached.
        loadRecFile();
    }

    @Override
    public void initData() {
        mAudioPlayer = new SimpleAudioPlayer();
        mAudioPlayer.setListener(new RecordPlayStateListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check keeps a repeat call harmless, and setting the field to null drops the released
        // player.
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.iv_play) {
            File file = mRecFileAdapter.getItem(position);
            // The comparison uses identity rather than equals. A different File object with the
            // same path counts as another file and starts playback instead of stopping.
            if (file == mRecFileAdapter.playingFile && mRecFileAdapter.playing) {
                mAudioPlayer.stop();
                mRecFileAdapter.playing = false;
                // Every row is redrawn so the stopped row's play icon resets.
                mRecFileAdapter.notifyDataSetChanged();
            } else {
                // Another row, or the same row when stopped, starts playback through
                // RecordSourceLoader. The playing fields are not updated here.
                mAudioPlayer.play(new RecordSourceLoader(this, file));
            }
        } else if (view.getId() == R.id.iv_more) {
            showMoreMenu(view, mRecFileAdapter.getItem(position));
        }
    }

    public final void checkToShowNoData() {
        // A count of 0 or less shows the no-data layout; any row hides it.
        if (mRecFileAdapter.getItemCount() <= 0) {
            mDataBinding.layoutNoData.llNoData.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.layoutNoData.llNoData.setVisibility(View.GONE);
        }
    }

    public final void showDelDialog(File file) {
        // The confirm button is painted blue from "#0000FF" and its IdClickListener carries the
        // file to delete.
        new GeneralEvtDialog.Builder(getActivity()).content(getString(2131821365)).rightBtnTextColor(Color.parseColor("#0000FF"))
            .rightBtnListener(new IdClickListener(1, this, file)).build().show();
    }

    public static void performDeleteConfirm(PianoRecFragment fragment, File file, View view) {
        fragment.onDeleteConfirm(file, view);
    }

    /**
     * Directories go through FileUtils.delete and regular files are deleted directly. The row is
     * removed from the list even when f is null or nothing was deleted.
     */
    private void onDeleteConfirm(File f, View v) {
        // The deleted recording stops playing with it.
        if (f == mRecFileAdapter.playingFile && mRecFileAdapter.playing) {
            mAudioPlayer.stop();
            mRecFileAdapter.playing = false;
        }
        if (f != null) {
            if (f.isDirectory()) {
                FileUtils.delete(f);
            } else if (f.exists() && f.isFile()) {
                f.delete();
            }
        }
        mRecFileAdapter.remove(f);
        // The empty-state view is refreshed after removal, so deleting the last row shows it.
        checkToShowNoData();
    }

    private void loadRecFile() {
        // The dialog is shown before loading starts.
        showDialog(getString(2131821181));
        RxUtil.create(new RecordLoadCallback(this));
    }

    private void showMoreMenu(View view, File file) {
        // The three resource ids become menu titles in this same order. The picker listener
        // receives the file, so the chosen entry acts on that recording.
        int[] titleIds = new int[]{2131820657, 2131821324, 2131821342};
        String[] title = new String[titleIds.length];
        for (int i = 0; i < titleIds.length; i++) {
            title[i] = getResources().getString(titleIds[i]);
        }
        new XPopup.Builder(getContext()).hasShadowBg(false).isTouchThrough(true).isDestroyOnDismiss(true)
            .atView(view).isCenterHorizontal(false).hasShadowBg(false)
            .asAttachList(title, null, new NotePickerListener(this, file, 2, false)).show();
    }

    public final void showRenameDialog(File file) {
        PianoRenameDialog dialog = new PianoRenameDialog(getContext());
        // This is the same base-name and extension split used when a recording finishes. The
        // controller gets both parts plus the original File.
        String fileName = FileUtils.getFileNameNoExtension(file.getAbsolutePath());
        String fileExtName = FileUtils.getFileExtension(file.getAbsolutePath());
        dialog.setFileName(fileName);
        dialog.setListener(new OpenIdRenameController(this, fileName, dialog, file, fileExtName));
        dialog.show();
    }
}
