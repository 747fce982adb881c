/*
 * Loads the recordings list for PianoRecFragment. doBackground calls checkFolder, lists the
 * recorder's save folder, sorts the files newest first and emits them. accept starts a 500 ms
 * dialog dismissal, hands the list to the fragment's adapter and lets the fragment update its
 * empty-state view.
 */
package app.piano.callbacks;

import com.blankj.utilcode.util.FileUtils;
import com.valtaza.media.recorder.AudioRecorder;
import com.valtaza.piano.lib.ui.PianoRecFragment;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class RecordLoadCallback implements RxUtil.Callback {
    public final PianoRecFragment fragment;

    public RecordLoadCallback(PianoRecFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        List result = (List) obj;
        fragment.dismissDialog(500L);
        fragment.mRecFileAdapter.setNewInstance(result);
        fragment.checkToShowNoData();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        AudioRecorder.getInstance().checkFolder();
        List<File> files = FileUtils.listFilesInDir(AudioRecorder.getInstance().getSaveFolder());
        // A list of zero or one file needs no sorting and is emitted as listed.
        if (files.size() > 1) {
            File[] array = new File[files.size()];
            files.toArray(array);
            Arrays.sort(array, new FileTimeComparator(0));
            ArrayList<File> newFiles = new ArrayList<>();
            if (array.length != 0) {
                newFiles.addAll(Arrays.asList(array));
            }
            files = newFiles;
        }
        observableEmitter.onNext(files);
    }
}
