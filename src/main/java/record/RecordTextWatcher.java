package record;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.dialog.RecordDialog;

/**
 * Limits the dialog's edit text to 24 characters and shows the name hint when the limit is passed.
 */
public final class RecordTextWatcher implements TextWatcher {

    public CharSequence lastText;

    public final RecordDialog dialog;

    public RecordTextWatcher(RecordDialog dialog) {
        this.dialog = dialog;
    }

    public final void afterTextChanged(Editable editable) {
        RecordDialog dialog = this.dialog;
        int curStart = dialog.mContentDataBinding.editText.getSelectionStart();
        int curEnd = dialog.mContentDataBinding.editText.getSelectionEnd();
        // onTextChanged runs before afterTextChanged, so lastText already holds the new text here.
        if (this.lastText.length() > 24) {
            // Deletes the characters past 24 just before the cursor, up to the selection end. For
            // example, a 25th character typed at the end gives cursor 25, so [24, 25) is removed.
            editable.delete(curStart - (this.lastText.length() - 24), curEnd);
            dialog.mContentDataBinding.editText.setText(editable);
            dialog.mContentDataBinding.editText.setSelection(24);
            U_2.a(R.string.record_item_name_hint);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.lastText = charSequence;
    }
}
