/*
 * Copies one saved recording from the record list to public storage. doBackground runs
 * FileP2pUtil.copyPrivateAudioToPublic with the activity's context and the path given at
 * construction, and accept reports success and dismisses the activity's dialog.
 */
package app.callback;

import android.net.Uri;

import com.blankj.utilcode.util.U_2;

import flc.ast.R;
import flc.ast.activity.RecordListActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class RecordListCopyTask implements RxUtil.Callback<Uri> {
    public final RecordListActivity activity;
    public final String path;

    public RecordListCopyTask(RecordListActivity recordListActivity, String path) {
        this.activity = recordListActivity;
        this.path = path;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Uri uri) {
        // Success is reported without looking at the returned Uri.
        U_2.a(R.string.record_copy_success);
        activity.dismissDialog();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(FileP2pUtil.copyPrivateAudioToPublic(this.activity.mContext, this.path));
    }
}
