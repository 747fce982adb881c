/*
 * Name-entry dialog. setType and setCurrentFileName must run before it is shown, since
 * initContentView reads them once to choose the label and prefill the field. Confirm passes a
 * non-empty name to the MessageCallback; an empty name keeps the dialog open with a prompt. A
 * RecordTextWatcher built from this dialog watches every edit.
 */
package flc.ast.dialog;

import record.MessageCallback;
import record.RecordTextWatcher;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.databinding.DialogRecordBinding;

import stark.common.basic.base.BaseEventDialog;

public class RecordDialog extends BaseEventDialog<DialogRecordBinding> implements View.OnClickListener {

    private MessageCallback listener;

    private String currentName;

    private int currentType;

    public RecordDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public void initContentView(View view) {
        // Only types 3 and 4 change the label. Any other type keeps the label from the layout.
        switch (currentType) {
            case 3:
                mContentDataBinding.label.setText(R.string.reend_name);
                break;
            case 4:
                mContentDataBinding.label.setText(R.string.save_name);
                break;
        }

        mContentDataBinding.editText.setText(currentName);
        mContentDataBinding.ivRecordCancel.setOnClickListener(this);
        mContentDataBinding.ivRecordConfirm.setOnClickListener(this);
        mContentDataBinding.editText.addTextChangedListener(new RecordTextWatcher(this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRecordCancel:
                dismiss();
                break;
            case R.id.ivRecordConfirm:
                String name = mContentDataBinding.editText.getText().toString();
                // TextUtils.isEmpty only rejects null or zero length, so a name made only of
                // spaces is accepted and passed on.
                if (TextUtils.isEmpty(name)) {
                    U_2.a(R.string.input_first);
                    return;
                }
                // This branch never calls dismiss, so the dialog stays shown after onMessage.
                if (listener != null) listener.onMessage(name);
                break;
        }
    }

    public void setCurrentFileName(String fileName) {
        this.currentName = fileName;
    }

    public void setListener(MessageCallback listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.currentType = type;
    }
}
