/*
 * Lists bundled and imported MIDI pieces by category, imports MIDI files through the system
 * document picker and opens a tapped piece in PianoTrainActivity. A horizontal row of six titles
 * decides what the second row shows: positions 0–4 pair a MidFileProvider list with a matching
 * icon list, and position 5 shows imported files and enables long-click. Picked URIs go to
 * LoadMidFilesTask through RxUtil.create. The static accessors give that task and
 * MidItemLongClickListener access to private state, including URI parsing and re-enabling
 * long-click. initData uses lists and adapters created in initView, so it must run after it.
 */
package flc.ast.activity;

import app.callback.LoadMidFilesTask;
import app.callback.MidItemLongClickListener;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.h_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.widget.TrainMode;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HotMusicAdapter;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.databinding.ActivityMusicListBinding;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.UriUtil;

public class MusicListActivity extends BaseAc<ActivityMusicListBinding> {

    /**
     * Each icon list holds drawable ids in display order and is handed to mLibraryAdapter as
     * iconList when its category is shown; the same id can appear more than once in a list.
     */
    private List<Integer> mHotIconList;
    private List<Integer> mChildrenSongIconList;
    private List<Integer> mClassicIconList;
    private List<Integer> mDanceIconList;
    private List<Integer> mMoreIconList;
    private MusicTitleAdapter mTitleAdapter;
    private HotMusicAdapter mLibraryAdapter;
    /**
     * True only while the imported-files category is shown or after an import finishes; the
     * long-click listener reads it through getHasCanLongClick.
     */
    private boolean hasCanLongClick;

    // Accessors used by the long-click listener and the import task
    public static boolean getHasCanLongClick(MusicListActivity activity) {
        return activity.hasCanLongClick;
    }

    public static HotMusicAdapter getLibraryAdapter(MusicListActivity activity) {
        return activity.mLibraryAdapter;
    }

    public static MusicTitleAdapter getTitleAdapter(MusicListActivity activity) {
        return activity.mTitleAdapter;
    }

    /**
     * Only re-enables long-click; it does not change the selected category or the adapter data.
     */
    public static void onImportFinished(MusicListActivity activity) {
        activity.hasCanLongClick = true;
    }

    /**
     * Lets the import task parse each URI with this activity's ContentResolver; a null result
     * marks a URI that could not be read as MIDI.
     */
    public static MidFileBean createBeanFromUri(MusicListActivity activity, Uri uri) {
        return activity.createFromUri(uri);
    }

    /**
     * Each fill method appends to its list, so a second call would double the list.
     */
    private void getChildrenSongIconData() {
        mChildrenSongIconList.add(2131230888);
        mChildrenSongIconList.add(2131230854);
        mChildrenSongIconList.add(2131230855);
        mChildrenSongIconList.add(2131230856);
        mChildrenSongIconList.add(2131230872);
        mChildrenSongIconList.add(2131230874);
        mChildrenSongIconList.add(2131230859);
        mChildrenSongIconList.add(2131230887);
        mChildrenSongIconList.add(2131230858);
        mChildrenSongIconList.add(2131230866);
        mChildrenSongIconList.add(2131230867);
        mChildrenSongIconList.add(2131230872);
        mChildrenSongIconList.add(2131230868);
        mChildrenSongIconList.add(2131230857);
        mChildrenSongIconList.add(2131230876);
        mChildrenSongIconList.add(2131230877);
    }

    /**
     * Sets the selection back to the first title before setList, so the highlighted title matches
     * the hot list that initData loads.
     */
    private void getMusicTitleData() {
        List<String> list = new ArrayList<>();
        list.add("热门曲目");
        list.add("儿歌曲目");
        list.add("经典曲目");
        list.add("舞曲曲目");
        list.add("其他曲目");
        list.add("本地曲目");
        if (mTitleAdapter.selectedPosition != 0) {
            mTitleAdapter.selectedPosition = 0;
            mTitleAdapter.notifyDataSetChanged();
        }
        mTitleAdapter.setList(list);
    }

    private void getHotIconData() {
        mHotIconList.add(2131230853);
        mHotIconList.add(2131230864);
        mHotIconList.add(2131230873);
        mHotIconList.add(2131230883);
        mHotIconList.add(2131230884);
        mHotIconList.add(2131230885);
        mHotIconList.add(2131230886);
        mHotIconList.add(2131230887);
        mHotIconList.add(2131230869);
        mHotIconList.add(2131230870);
        mHotIconList.add(2131230871);
        mHotIconList.add(2131230872);
        mHotIconList.add(2131230874);
        mHotIconList.add(2131230875);
        mHotIconList.add(2131230876);
        mHotIconList.add(2131230877);
    }

    private void getClassicIconData() {
        mClassicIconList.add(2131230880);
        mClassicIconList.add(2131230881);
        mClassicIconList.add(2131230882);
        mClassicIconList.add(2131230878);
        mClassicIconList.add(2131230884);
        mClassicIconList.add(2131230885);
        mClassicIconList.add(2131230886);
        mClassicIconList.add(2131230887);
        mClassicIconList.add(2131230869);
        mClassicIconList.add(2131230870);
        mClassicIconList.add(2131230871);
        mClassicIconList.add(2131230872);
        mClassicIconList.add(2131230874);
        mClassicIconList.add(2131230875);
        mClassicIconList.add(2131230876);
        mClassicIconList.add(2131230877);
    }

    private void getDanceData() {
        mDanceIconList.add(2131230869);
        mDanceIconList.add(2131230870);
        mDanceIconList.add(2131230873);
        mDanceIconList.add(2131230883);
        mDanceIconList.add(2131230884);
        mDanceIconList.add(2131230885);
        mDanceIconList.add(2131230886);
        mDanceIconList.add(2131230887);
        mDanceIconList.add(2131230869);
        mDanceIconList.add(2131230870);
        mDanceIconList.add(2131230871);
        mDanceIconList.add(2131230872);
        mDanceIconList.add(2131230874);
        mDanceIconList.add(2131230875);
        mDanceIconList.add(2131230876);
        mDanceIconList.add(2131230877);
    }

    private void getMoreData() {
        mMoreIconList.add(2131230882);
        mMoreIconList.add(2131230881);
        mMoreIconList.add(2131230865);
        mMoreIconList.add(2131230883);
        mMoreIconList.add(2131230884);
        mMoreIconList.add(2131230885);
        mMoreIconList.add(2131230886);
        mMoreIconList.add(2131230887);
        mMoreIconList.add(2131230869);
        mMoreIconList.add(2131230870);
        mMoreIconList.add(2131230871);
        mMoreIconList.add(2131230872);
        mMoreIconList.add(2131230874);
        mMoreIconList.add(2131230875);
        mMoreIconList.add(2131230876);
        mMoreIconList.add(2131230877);
    }

    /**
     * Returns null when the stream cannot be opened or parsed, when any exception is thrown, or
     * when the file has zero tracks. In those cases no permission is taken.
     */
    private MidFileBean createFromUri(Uri uri) {
        try {
            InputStream is = getContentResolver().openInputStream(uri);
            MidiFile midiFile = new MidiFile(is);
            // The stream is closed before the track check because the parsed MidiFile is only used
            // to count tracks.
            IOUtil.close(is);
            if (midiFile.getTrackCount() <= 0) {
                return null;
            }
            // The URI is kept and opened again after a restart, which needs a lasting grant.
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            MidFileBean fileBean = new MidFileBean();
            // The bean keeps the URI string rather than a file path, so later playback depends on
            // the persisted read grant.
            fileBean.setFileUriStr(uri.toString());
            // When h_2.Q yields a File, the name comes from its path through
            // FileUtils.getFileNameNoExtension. Otherwise it comes from the content URI.
            File file = h_2.Q(uri);
            if (file != null) {
                fileBean.setFileName(FileUtils.getFileNameNoExtension(file.getPath()));
            } else {
                fileBean.setFileName(UriUtil.getFileNameByUri(uri));
            }
            return fileBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void handleImportMusicFile(List<Uri> uriList) {
        // The progress dialog is shown before the task is created, so it covers the whole import.
        showDialog(getString(2131820678));
        RxUtil.create(new LoadMidFilesTask(this, uriList));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so nothing is imported
        // and no dialog is shown.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        Uri uri = data.getData();
                        List<Uri> list = new ArrayList<>();
                        // The picker fills getData for a single pick and ClipData for several. For
                        // example, choosing three files leaves getData null and gives a ClipData
                        // with three items, so the list holds three URIs.
                        if (uri != null) {
                            //获取单个文件uri对象
                            list.add(uri);
                            handleImportMusicFile(list);
                        } else {
                            //返回多个文件
                            ClipData clipData = data.getClipData();
                            // With neither data nor clip data there is nothing to import, so the
                            // method returns before any dialog appears.
                            if (clipData == null) {
                                return;
                            }
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                list.add(item.getUri());
                            }
                            handleImportMusicFile(list);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public int onCreate() {
        return 2131558454;
    }

    @Override
    public void initData() {
        getMusicTitleData();
        getHotIconData();
        getChildrenSongIconData();
        getClassicIconData();
        getDanceData();
        getMoreData();
        // This matches title position 0, which getMusicTitleData has just selected.
        mLibraryAdapter.iconList = mHotIconList;
        mLibraryAdapter.setNewInstance(MidFileProvider.getHot());
    }

    @Override
    public void initView() {
        // Long-click starts disabled because the first category shown is bundled content.
        hasCanLongClick = false;
        mHotIconList = new ArrayList<>();
        mChildrenSongIconList = new ArrayList<>();
        mMoreIconList = new ArrayList<>();
        mDanceIconList = new ArrayList<>();
        mClassicIconList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.llImportMusic.setOnClickListener(this);
        // The category row and the music row both scroll horizontally.
        mDataBinding.rvTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        mTitleAdapter = new MusicTitleAdapter();
        mDataBinding.rvTitle.setAdapter(mTitleAdapter);
        mTitleAdapter.setOnItemClickListener(this);
        mDataBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,
                false));
        mLibraryAdapter = new HotMusicAdapter();
        mDataBinding.rvMusicList.setAdapter(mLibraryAdapter);
        mLibraryAdapter.setOnItemClickListener(this);
        // The listener receives the activity so it can check hasCanLongClick and reach the
        // adapters through the static accessors.
        mLibraryAdapter.setOnItemLongClickListener(new MidItemLongClickListener(this));
    }

    @Override
    public void onClick(View v) {
        // The back view is handled here directly, and every other click goes to the base onClick;
        // import taps are handled in onClickCallback.
        if (v.getId() == R.id.ivBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llImportMusic:
                //本地导入音乐
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                //设置文件类型为音频midi文件
                intent.setType("audio/midi");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                // Request code 100 is the value onActivityResult matches to handle the picked
                // files.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof MusicTitleAdapter) {
            // notifyDataSetChanged is called only when the position changes, so tapping the
            // current title does not redraw the row.
            if (mTitleAdapter.selectedPosition != position) {
                mTitleAdapter.selectedPosition = position;
                mTitleAdapter.notifyDataSetChanged();
            }
            // The empty-state view is reset first; only position 5 with no imports shows it again.
            mDataBinding.llNoData.setVisibility(View.GONE);
            mDataBinding.rvMusicList.setVisibility(View.VISIBLE);
            // Long-click is turned off for every bundled category and turned back on only in the
            // position 5 branch.
            hasCanLongClick = false;
            if (position == 0) {
                mLibraryAdapter.iconList = mHotIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getHot());
            } else if (position == 1) {
                mLibraryAdapter.iconList = mChildrenSongIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getChildrenSong());
            } else if (position == 2) {
                mLibraryAdapter.iconList = mClassicIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getClassic());
            } else if (position == 3) {
                mLibraryAdapter.iconList = mDanceIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getDance());
            } else if (position == 4) {
                mLibraryAdapter.iconList = mMoreIconList;
                mLibraryAdapter.setNewInstance(MidFileProvider.getMore());
            } else if (position == 5) {
                hasCanLongClick = true;
                // Imported files have no icon list, so iconList is set to null.
                mLibraryAdapter.iconList = null;
                List<MidFileBean> fileBeanList = MidImportFileManager.getInstance().getFileBeanList();
                // Even with an empty list the adapter still receives it, so stale rows from the
                // previous category are cleared.
                if (fileBeanList.size() == 0) {
                    mDataBinding.llNoData.setVisibility(View.VISIBLE);
                    mDataBinding.rvMusicList.setVisibility(View.GONE);
                }
                mLibraryAdapter.setNewInstance(fileBeanList);
            }
        } else if (adapter instanceof HotMusicAdapter) {
            // Passes the whole current data list with the tapped index, in practice mode.
            PianoTrainActivity.start(mContext, mLibraryAdapter.getData(), position, TrainMode.PRACTICE);
        }
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).init();
        // false is passed as the text-colour flag, whereas DetailsActivity passes true.
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }
}
