/*
 * Imports MIDI songs picked by the user into the music list. doBackground turns each picked Uri
 * into a MidFileBean through the activity, drops any that fail, and emits the rest. accept closes
 * the progress dialog. When at least one song came through, it adds the songs to the import
 * manager, moves the title selection to index 5 and shows the manager's whole list.
 */
package app.callback;

import android.net.Uri;
import android.view.View;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;

import flc.ast.activity.MusicListActivity;
import flc.ast.adapter.MusicTitleAdapter;
import flc.ast.databinding.ActivityMusicListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class LoadMidFilesTask implements RxUtil.Callback<List<MidFileBean>> {
    public final MusicListActivity activity;
    /**
     * Raw list of picked Uris; doBackground casts each element to Uri.
     */
    public final List uris;

    public LoadMidFilesTask(MusicListActivity musicListActivity, List uris) {
        this.activity = musicListActivity;
        this.uris = uris;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(List<MidFileBean> beans) {
        MusicListActivity musicListActivity = this.activity;
        // The dialog closes first, on every result, including an empty one.
        musicListActivity.dismissDialog();
        // A null or empty result leaves the list, the views and long clicks as they are; only the
        // dialog is dismissed.
        if (beans != null && beans.size() > 0) {
            MusicListActivity.onImportFinished(musicListActivity);
            ((ActivityMusicListBinding) musicListActivity.mDataBinding).llNoData.setVisibility(View.GONE);
            ((ActivityMusicListBinding) musicListActivity.mDataBinding).rvMusicList.setVisibility(View.VISIBLE);
            MidImportFileManager.getInstance().addMidFileBeans(beans);
            MusicTitleAdapter titleAdapter = MusicListActivity.getTitleAdapter(musicListActivity);
            // The title adapter is redrawn only when its selection actually changes.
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
        // Three Uris where one cannot be read give a list of two beans; if all fail, the list is
        // empty, not null.
        ArrayList beans = new ArrayList();
        for (Uri uri : (List<Uri>) this.uris) {
            MidFileBean bean = MusicListActivity.createBeanFromUri(musicListActivity, uri);
            if (bean != null) {
                beans.add(bean);
            }
        }
        observableEmitter.onNext(beans);
    }
}
