/*
 * Handles the result of a permission request. When it is granted, the activity's recorder starts.
 * When some permission was denied, a dialog asks the user to go and permit it, and its right
 * button uses AppClickListener mode 0.
 */
package app.piano.callbacks;

import android.graphics.Color;

import com.blankj.utilcode.util.u_2;
import com.valtaza.piano.lib.ui.PianoFreeTrainActivity;

import flc.ast.R;

import java.util.List;

import stark.common.basic.base.GeneralEvtDialog;

public final class RecordPermissionCallback implements u_2 {
    public final PianoFreeTrainActivity activity;

    public RecordPermissionCallback(PianoFreeTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(boolean granted, List permissions, List deniedPermissions, List otherPermissions) {
        PianoFreeTrainActivity activity = this.activity;
        if (granted) {
            activity.mRecorder.start();
        } else if (deniedPermissions.size() > 0) {
            new GeneralEvtDialog.Builder(activity).content(activity.getString(R.string.stk_no_sdcard_permission)).leftBtnText(activity.getString(R.string.stk_cancel)).rightBtnText(activity.getString(R.string.stk_go_permit)).rightBtnTextColor(Color.parseColor("#0000FF")).rightBtnListener(new AppClickListener(0)).build().show();
        }
    }
}
