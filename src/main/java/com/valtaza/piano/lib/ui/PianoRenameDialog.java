/*
 * A dialog with a name field and cancel and confirm buttons; callers call setFileName and
 * setListener before show. fileName is kept in a field because it may be set before the views are
 * bound, so initView copies it into etName and setFileName also writes it directly once a binding
 * exists. Cancel dismisses and then notifies the listener. Confirm trims the input, rejects an
 * empty name, and otherwise hands the name to the listener.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.DialogClickListener;
import app.piano.callbacks.RecordNameInputListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.U_2;
import com.valtaza.piano.lib.databinding.DialogPianoRecRenameBinding;

import stark.common.basic.base.BaseSmartDialog;

public class PianoRenameDialog extends BaseSmartDialog<DialogPianoRecRenameBinding> {
    private String fileName;
    private RecordNameInputListener listener;

    public PianoRenameDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131558503;
    }

    @Override
    public void initView(View root) {
        mDataBinding.tvCancel.setOnClickListener(new DialogClickListener(this, 0));
        mDataBinding.tvConfirm.setOnClickListener(new DialogClickListener(this, 1));
        mDataBinding.etName.setText(fileName);
    }

    // Entry points used by the listener classes in the callbacks package.
    public static void onCancelClick(PianoRenameDialog dialog, View view) { performCancelClick(dialog, view); }
    public static void performCancelClick(PianoRenameDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    private void onCancelClick(View v) {
        dismiss();
        // The listener may be unset, in which case cancel only dismisses.
        if (listener != null) {
            listener.onCancel();
        }
    }

    public static void onConfirmClick(PianoRenameDialog dialog, View view) { performConfirmClick(dialog, view); }
    public static void performConfirmClick(PianoRenameDialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    private void onConfirmClick(View v) {
        String newName = mDataBinding.etName.getText().toString().trim();
        // Input made only of spaces trims to "" and is rejected the same as empty input.
        if (TextUtils.isEmpty(newName)) {
            U_2.a(2131821132);
            return;
        }
        if (listener != null) {
            // The dialog is not dismissed here, so closing it after a valid name is left to the
            // listener.
            listener.onNameEntered(newName);
        }
    }

    @Override
    public boolean cancelable() {
        return false;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        if (mDataBinding != null) {
            mDataBinding.etName.setText(fileName);
        }
    }

    public void setListener(RecordNameInputListener listener) {
        this.listener = listener;
    }
}
