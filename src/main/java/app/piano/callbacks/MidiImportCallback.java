/*
 * Imports MIDI files from a list of Uris in two stages run through RxUtil. doBackground asks the
 * activity to turn each Uri into a MidFileBean and emits the collected list. accept then receives
 * that list, closes the activity's dialog, registers the beans with MidImportFileManager and
 * re-selects category 4.
 */
package app.piano.callbacks;

import android.net.Uri;

import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidImportFileManager;
import com.valtaza.piano.lib.ui.PianoSongListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class MidiImportCallback implements RxUtil.Callback {
    public final PianoSongListActivity activity;
    public final List uris;

    public MidiImportCallback(PianoSongListActivity activity, List uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        activity.dismissDialog();
        // A null or empty result still closes the dialog but leaves the manager and the list
        // untouched.
        if (list != null && list.size() > 0) {
            MidImportFileManager.getInstance().addMidFileBeans(list);
            activity.handleItemClickCallback(activity.mCategoryAdapter, null, 4);
        }
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        ArrayList beans = new ArrayList();
        for (Uri uri : (List<Uri>) this.uris) {
            MidFileBean bean = this.activity.createFromUri(uri);
            // Uris the activity returns null for are skipped, so the emitted list can be shorter
            // than uris or empty.
            if (bean != null) {
                beans.add(bean);
            }
        }
        observableEmitter.onNext(beans);
    }
}
