package app.callback;

import android.net.Uri;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;

import flc.ast.activity.MusicListActivity;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.databinding.ActivityMusicListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Builds beans from the picked URIs in the background, then shows the import result.
 */
public final class LoadMidFilesTask implements RxUtil.Callback<List<MidFileBean>> {
    public final MusicListActivity activity;
    public final List uris;

    public LoadMidFilesTask(MusicListActivity musicListActivity, List list) {
        this.activity = musicListActivity;
        this.uris = list;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(List<MidFileBean> list) {
        List<MidFileBean> list2 = list;
        MusicListActivity musicListActivity = this.activity;
        musicListActivity.dismissDialog();
        // A null or empty result leaves the list, the views and long clicks as they are; only the
        // dialog is dismissed.
        if (list2 != null && list2.size() > 0) {
            MusicListActivity.onImportFinished(musicListActivity);
            ((ActivityMusicListBinding) musicListActivity.mDataBinding).llNoData.setVisibility(8);
            ((ActivityMusicListBinding) musicListActivity.mDataBinding).rvMusicList.setVisibility(0);
            MidImportFileManager.getInstance().addMidFileBeans(list2);
            MusicTitleAdapter titleAdapter = MusicListActivity.getTitleAdapter(musicListActivity);
            // Selection moves to position 5 and redraws only when it is not already there.
            if (titleAdapter.selectedPosition != 5) {
                titleAdapter.selectedPosition = 5;
                titleAdapter.notifyDataSetChanged();
            }
            // Imported songs have no icon list; the list shows the manager's full list, not just
            // the beans imported now.
            MusicListActivity.getLibraryAdapter(musicListActivity).iconList = null;
            MusicListActivity.getLibraryAdapter(musicListActivity).setNewInstance(MidImportFileManager.getInstance().getFileBeanList());
        }
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        MusicListActivity musicListActivity = this.activity;
        ArrayList arrayList = new ArrayList();
        for (Uri uri : (List<Uri>) this.uris) {
            MidFileBean createBeanFromUri = MusicListActivity.createBeanFromUri(musicListActivity, uri);
            // URIs that yield no bean are dropped, so the result can be shorter than the input, or
            // empty.
            if (createBeanFromUri != null) {
                arrayList.add(createBeanFromUri);
            }
        }
        observableEmitter.onNext(arrayList);
    }
}
