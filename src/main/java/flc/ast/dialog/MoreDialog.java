/*
 * Bottom sheet of actions for one recording row. Every button dismisses first, and the listener
 * must be a RecordActionCallback carrying the activity, the RecordBean and the row position.
 * Delete removes the file and the row and clears the remembered play position when it points at
 * that row. Rename and save hand the record, or its path, back to BeatRecordActivity.
 */
package flc.ast.dialog;

import record.RecordActionCallback;

import record.MoreListener;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.U_2;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.BeatRecordActivity;
import flc.ast.bean.RecordBean;
import flc.ast.databinding.DialogMoreBinding;

import stark.common.basic.base.BaseSmartDialog;

public class MoreDialog extends BaseSmartDialog<DialogMoreBinding> implements View.OnClickListener {

    private MoreListener listener;

    public MoreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_more;
    }

    @Override
    public void initView(View v) {
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.renameText.setOnClickListener(this);
        mDataBinding.saveText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelText:
                dismiss();
                break;
            case R.id.deleteText:
                dismiss();
                if (listener != null) {
                    // The cast throws ClassCastException if setListener was given any other
                    // MoreListener.
                    RecordActionCallback callback = (RecordActionCallback) listener;
                    BeatRecordActivity activity = callback.activity;
                    int playPosition = BeatRecordActivity.getPlayPos(activity);
                    BaseQuickAdapter adapter = BeatRecordActivity.getRecordAdapter(activity);
                    RecordBean record = callback.record;
                    // Forget the last-played row if it is the deleted one (playback stopped when the sheet opened)
                    if (playPosition == adapter.getItemPosition(record)) {
                        BeatRecordActivity.resetPlayPos(activity);
                    }
                    // Deletes the file by path before the row is removed, so the path is read
                    // while the bean is still listed.
                    FileUtils.delete(record.getPath());
                    // Removes by the position stored in the callback, not by looking the record
                    // up. The list must not have changed since the sheet opened, or a different
                    // row is removed.
                    BeatRecordActivity.getRecordAdapter(activity).removeAt(callback.position);
                    U_2.a(R.string.delete_success);
                    // When the last row is gone, the empty-state subtitle replaces the list.
                    if (BeatRecordActivity.getRecordAdapter(activity).getData().size() == 0) {
                        activity.mDataBinding.subtitleView.setVisibility(View.VISIBLE);
                        activity.mDataBinding.recordList.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.renameText:
                dismiss();
                // Passes the record itself, so the rename dialog works on the same bean shown in
                // the row.
                if (listener != null) BeatRecordActivity.callShowRenameDialog(((RecordActionCallback) listener).activity, ((RecordActionCallback) listener).record);
                break;
            case R.id.saveText:
                dismiss();
                if (listener != null) {
                    String recordPath = ((RecordActionCallback) listener).record.getPath();
                    BeatRecordActivity.callStartSave(((RecordActionCallback) listener).activity, recordPath);
                }
                break;
        }
    }

    public void setListener(MoreListener listener) {
        this.listener = listener;
    }
}
