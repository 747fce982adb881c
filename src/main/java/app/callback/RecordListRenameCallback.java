/*
 * Receives the new name typed in the record list's rename dialog for an AudioBean. The same name
 * as before just closes the dialog, and a name that matches another listed file stops with a tip.
 * Anything else is renamed by RenameRecordListTask.
 */
package app.callback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.activity.RecordListActivity;
import flc.ast.dialog.RecordDialog;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import record.MessageCallback;

public final class RecordListRenameCallback implements MessageCallback {
    public final RecordListActivity activity;
    public final String oldName;
    public final RecordDialog dialog;
    public final AudioBean audioBean;

    public RecordListRenameCallback(RecordListActivity recordListActivity, String oldName, RecordDialog recordDialog, AudioBean audioBean) {
        this.activity = recordListActivity;
        this.oldName = oldName;
        this.dialog = recordDialog;
        this.audioBean = audioBean;
    }

    @Override // record.MessageCallback
    public final void onMessage(String name) {
        if (oldName.equals(name)) {
            this.dialog.dismiss();
            return;
        }
        // The extension comes from the current path and is reused, so "mix" for "/rec/a.m4a"
        // checks and renames to "mix.m4a".
        String extension = FileUtils.getFileExtension(this.audioBean.getPath());
        // Names are compared with equals, so "Mix.m4a" and "mix.m4a" count as different.
        for (AudioBean audioBean : RecordListActivity.getRecordAdapter(this.activity).getData()) {
            if (audioBean.getName().equals(name + "." + extension)) {
                U_2.a(R.string.rename_exist_tip);
                return;
            }
        }
        RxUtil.create(new RenameRecordListTask(this, name, extension));
    }
}
