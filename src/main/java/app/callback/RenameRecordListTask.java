/*
 * Carries out the record list rename begun by RecordListRenameCallback. doBackground renames the
 * file at the AudioBean's path to the new name plus the kept extension and emits the result. On
 * success, accept rewrites the bean's name and path, redraws its row and closes the dialog.
 */
package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.activity.RecordListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.RxUtil;

public final class RenameRecordListTask implements RxUtil.Callback<Boolean> {
    public final RecordListRenameCallback callback;
    public final String newName;
    public final String extension;

    public RenameRecordListTask(RecordListRenameCallback recordListRenameCallback, String newName, String extension) {
        this.callback = recordListRenameCallback;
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
        RecordListRenameCallback recordListRenameCallback = this.callback;
        // The AudioBean is changed through its MediaInfo type; it is still the same object as
        // callback.audioBean, whose path is read next.
        MediaInfo mediaInfo = recordListRenameCallback.audioBean;
        mediaInfo.setName(newName + "." + extension);
        String path = recordListRenameCallback.audioBean.getPath();
        // The path keeps its folder up to and including the last separator, so "/rec/a.m4a"
        // renamed to "b" becomes "/rec/b.m4a". A blank path or a bare file name becomes "b.m4a".
        String folder = "";
        if (!StringUtils.isSpace(path)) {
            int slash = path.lastIndexOf(File.separator);
            if (slash != -1) {
                folder = path.substring(0, slash + 1);
            }
        }
        recordListRenameCallback.audioBean.setPath(folder + newName + "." + extension);
        // getItemPosition finds the row by the bean, so the index need not be known in advance.
        RecordListActivity.getRecordAdapter(recordListRenameCallback.activity).notifyItemChanged(RecordListActivity.getRecordAdapter(recordListRenameCallback.activity).getItemPosition(recordListRenameCallback.audioBean));
        recordListRenameCallback.dialog.dismiss();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        RecordListRenameCallback recordListRenameCallback = this.callback;
        observableEmitter.onNext(FileUtils.rename(FileUtils.getFileByPath(recordListRenameCallback.audioBean.getPath()), this.newName + "." + this.extension));
    }
}
