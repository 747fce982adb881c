/*
 * Handles the text typed into the rename dialog for a beat recording. An unchanged name just
 * closes the dialog, and a name that would clash with a listed file is refused. Any other name is
 * handed to BeatRenameRecordTask through RxUtil.create, and that task renames the file and updates
 * the row.
 */
package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.activity.BeatRecordActivity;
import flc.ast.bean.RecordBean;
import flc.ast.dialog.RecordDialog;

import record.MessageCallback;

import stark.common.basic.utils.RxUtil;

public final class BeatRenameCallback implements MessageCallback {
    public final BeatRecordActivity activity;
    public final String oldName;
    public final RecordDialog dialog;
    public final RecordBean recordBean;

    public BeatRenameCallback(BeatRecordActivity beatRecordActivity, String oldName, RecordDialog recordDialog, RecordBean recordBean) {
        this.activity = beatRecordActivity;
        this.oldName = oldName;
        this.dialog = recordDialog;
        this.recordBean = recordBean;
    }

    @Override // record.MessageCallback
    public final void onMessage(String name) {
        if (oldName.equals(name)) {
            this.dialog.dismiss();
            return;
        }
        // The old file's extension is kept, so typing "take" for "a.mp3" checks and renames to
        // "take.mp3".
        String extension = FileUtils.getFileExtension(this.recordBean.getPath());
        // The clash check is an exact, case-sensitive match against every name in the adapter.
        for (RecordBean recordBean : BeatRecordActivity.getRecordAdapter(this.activity).getData()) {
            if (recordBean.getName().equals(name + "." + extension)) {
                U_2.a(R.string.rename_exist_tip);
                return;
            }
        }
        RxUtil.create(new BeatRenameRecordTask(this, name, extension));
    }
}
