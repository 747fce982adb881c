/*
 * Performs a beat recording's rename. doBackground renames the file on disk to the new name plus
 * the kept extension and emits whether that worked. accept then brings the in-memory RecordBean
 * and its list row into line. The bean, the dialog and the activity all come from the
 * BeatRenameCallback that created the task.
 */
package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.activity.BeatRecordActivity;
import flc.ast.bean.RecordBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.utils.RxUtil;

public final class BeatRenameRecordTask implements RxUtil.Callback<Boolean> {
    public final BeatRenameCallback callback;
    public final String newName;
    public final String extension;

    public BeatRenameRecordTask(BeatRenameCallback beatRenameCallback, String newName, String extension) {
        this.callback = beatRenameCallback;
        this.newName = newName;
        this.extension = extension;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Boolean renamed) {
        // A file that could not be renamed keeps its name, and the dialog stays open.
        if (!renamed) {
            U_2.a(R.string.rename_fail);
            return;
        }
        BeatRenameCallback beatRenameCallback = this.callback;
        RecordBean recordBean = beatRenameCallback.recordBean;
        // The bean is changed only after the disk rename has succeeded, so the list and the disk
        // agree.
        recordBean.setName(newName + "." + extension);
        String path = recordBean.getPath();
        // The folder keeps its trailing separator: "/rec/a.mp3" with new name "b" gives folder
        // "/rec/" and path "/rec/b.mp3". A blank path, or one with no separator, gives just
        // "b.mp3".
        String folder = "";
        if (!StringUtils.isSpace(path)) {
            int slash = path.lastIndexOf(File.separator);
            if (slash != -1) {
                folder = path.substring(0, slash + 1);
            }
        }
        recordBean.setPath(folder + newName + "." + extension);
        // The row is found by the bean itself after both fields are set, so it redraws with the
        // new name.
        BeatRecordActivity.getRecordAdapter(beatRenameCallback.activity).notifyItemChanged(BeatRecordActivity.getRecordAdapter(beatRenameCallback.activity).getItemPosition(recordBean));
        beatRenameCallback.dialog.dismiss();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        BeatRenameCallback beatRenameCallback = this.callback;
        observableEmitter.onNext(FileUtils.rename(FileUtils.getFileByPath(beatRenameCallback.recordBean.getPath()), this.newName + "." + this.extension));
    }
}
