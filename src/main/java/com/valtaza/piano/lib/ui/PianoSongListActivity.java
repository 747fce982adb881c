/*
 * Shows song categories beside one PianoSongListFragment. Selecting a category index loads the
 * matching MidFileBean list into that fragment, and only the imported category allows deletion.
 * The import button opens the system document picker for MIDI files, collects the chosen URIs, and
 * hands them to MidiImportCallback behind a progress dialog. createFromUri turns one URI into a
 * MidFileBean, or into null.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.ItemSpacingDecoration;
import app.piano.callbacks.MidiImportCallback;
import app.piano.callbacks.SongListClickListener;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.h_2;
import com.blankj.utilcode.util.k_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.databinding.ActivityPianoSongListBinding;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PianoSongListActivity extends BaseNoModelActivity<ActivityPianoSongListBinding> {

    private static final int REQ_IMPORT_MID_FILE = 1;
    /**
     * A single fragment instance is reused for every category and receives new lists instead of
     * being replaced.
     */
    private PianoSongListFragment mSongListFragment;
    public PianoSongCategoryAdapter mCategoryAdapter;

    @Override
    public int onCreate() {
        return 2131558459;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new SongListClickListener(this, 0));
        mDataBinding.ivImport.setOnClickListener(new SongListClickListener(this, 1));
        mDataBinding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.rvCategory.addItemDecoration(new ItemSpacingDecoration());
        PianoSongCategoryAdapter adapter = new PianoSongCategoryAdapter();
        mCategoryAdapter = adapter;
        // The order returned by loadCategories must match the case numbers in
        // handleItemClickCallback.
        adapter.setNewInstance(loadCategories());
        adapter.setOnItemClickListener(this);
        mDataBinding.rvCategory.setAdapter(adapter);
        // Starts on the first category, which matches the getHot list given to the fragment below.
        if (adapter.selectedIndex != 0) {
            adapter.selectedIndex = 0;
            adapter.notifyDataSetChanged();
        }
        mSongListFragment = new PianoSongListFragment();
        // The list is set before the fragment is added to fm_container.
        mSongListFragment.setFileBeanList(MidFileProvider.getHot());
        k_2.a(getSupportFragmentManager(), mSongListFragment, R.id.fm_container);
    }

    @Override
    public void initData() {
    }

    // Entry points used by the listener classes in the callbacks package.
    public static void onBackClick(PianoSongListActivity activity, View view) { performBackClick(activity, view); }
    public static void performBackClick(PianoSongListActivity activity, View view) {
        activity.onBackClick(view);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public static void onImportClick(PianoSongListActivity activity, View view) { performImportClick(activity, view); }
    public static void performImportClick(PianoSongListActivity activity, View view) {
        activity.onImportClick(view);
    }

    private void onImportClick(View view) {
        handleClickImportMusic();
    }

    private void handleClickImportMusic() {
        // ACTION_OPEN_DOCUMENT is required for the takePersistableUriPermission call in
        // createFromUri to succeed.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/midi");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_IMPORT_MID_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result for another request code, imports nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_IMPORT_MID_FILE && data != null) {
                // A single pick arrives in getData. A multi-pick usually leaves it null and fills
                // ClipData instead, so picking three files yields three URIs here. If both are
                // null, nothing is imported.
                Uri uri = data.getData();
                List<Uri> uriList = new ArrayList<>();
                if (uri != null) {
                    uriList.add(uri);
                    handleImportMusicFile(uriList);
                } else {
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uriList.add(clipData.getItemAt(i).getUri());
                        }
                        handleImportMusicFile(uriList);
                    }
                }
            }
        }
    }

    private void handleImportMusicFile(List<Uri> uriList) {
        showDialog(getString(2131820678));
        RxUtil.create(new MidiImportCallback(this, uriList));
    }

    /**
     * Returns null when the file has no tracks or when opening, parsing or taking the permission
     * throws.
     */
    public final MidFileBean createFromUri(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            MidiFile mid = new MidiFile(inputStream);
            IOUtil.close(inputStream);
            if (mid.getTrackCount() > 0) {
                // The URI is kept and opened again after a restart, which needs a lasting grant.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                MidFileBean midFileBean = new MidFileBean();
                midFileBean.setFileUriStr(uri.toString());
                // When h_2.Q yields a File, its path gives the name without extension; otherwise
                // the name comes from UriUtil.
                File f = h_2.Q(uri);
                if (f != null) {
                    midFileBean.setFileName(FileUtils.getFileNameNoExtension(f.getPath()));
                } else {
                    midFileBean.setFileName(UriUtil.getFileNameByUri(uri));
                }
                return midFileBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Position i in this list is case i in handleItemClickCallback, so index 4 is the imported
     * list.
     */
    private List<String> loadCategories() {
        List<String> list = new ArrayList<>();
        list.add(getString(2131821292));
        list.add(getString(2131821287));
        list.add(getString(2131821284));
        list.add(getString(2131821286));
        list.add(getString(2131821204));
        list.add(getString(2131821207));
        return list;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        handleItemClickCallback(adapter, view, position);
    }

    public final void handleItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows are redrawn only when the selection actually changes.
        if (mCategoryAdapter.selectedIndex != position) {
            mCategoryAdapter.selectedIndex = position;
            mCategoryAdapter.notifyDataSetChanged();
        }
        // Deletion is reset first so that only case 4 turns it on. An unknown position leaves the
        // list unchanged with deletion off.
        mSongListFragment.setCanDel(false);
        switch (position) {
            case 0:
                mSongListFragment.setFileBeanList(MidFileProvider.getHot());
                return;
            case 1:
                mSongListFragment.setFileBeanList(MidFileProvider.getChildrenSong());
                return;
            case 2:
                mSongListFragment.setFileBeanList(MidFileProvider.getClassic());
                return;
            case 3:
                mSongListFragment.setFileBeanList(MidFileProvider.getDance());
                return;
            case 4:
                mSongListFragment.setCanDel(true);
                mSongListFragment.setFileBeanList(MidImportFileManager.getInstance().getFileBeanList());
                return;
            case 5:
                mSongListFragment.setFileBeanList(MidFileProvider.getMore());
                return;
            default:
                return;
        }
    }
}
