/*
 * Handles paging for the piano teaching list. A refresh sets the activity's page to 1, a load-more
 * adds one to it, and both make the activity request that page. onResult fills the adapter from
 * the reply, then calls k() on the refresh layout for page 1 and i() for later pages.
 */
package app.callback;

import com.blankj.utilcode.util.U_2;

import flc.ast.activity.PianoTeachActivity;
import flc.ast.databinding.ActivityPianoTeachBinding;

import app.callback2.RequestCallback;
import app.refresh.RefreshLoadMoreListener;

import java.util.List;

public final class PianoTeachCallback implements RefreshLoadMoreListener, RequestCallback {
    public final PianoTeachActivity activity;

    public PianoTeachCallback(PianoTeachActivity pianoTeachActivity) {
        this.activity = pianoTeachActivity;
    }

    @Override // app.callback2.RequestCallback
    public void onResult(boolean success, String msg, Object data) {
        List list = (List) data;
        PianoTeachActivity pianoTeachActivity = this.activity;
        if (success) {
            // Page 1 swaps in a fresh list with setList, while page 2 onward appends with addData,
            // so page 2's items follow page 1's.
            if (PianoTeachActivity.getPage(pianoTeachActivity) == 1) {
                PianoTeachActivity.getPianoTeachAdapter(pianoTeachActivity).setList(list);
                ((ActivityPianoTeachBinding) pianoTeachActivity.mDataBinding).refreshLayout.k();
                return;
            } else {
                PianoTeachActivity.getPianoTeachAdapter(pianoTeachActivity).addData(list);
                ((ActivityPianoTeachBinding) pianoTeachActivity.mDataBinding).refreshLayout.i();
                return;
            }
        }
        // On failure the adapter is left unchanged and the message string is handed to U_2.b.
        U_2.b(msg);
        if (PianoTeachActivity.getPage(pianoTeachActivity) == 1) {
            ((ActivityPianoTeachBinding) pianoTeachActivity.mDataBinding).refreshLayout.k();
        } else {
            ((ActivityPianoTeachBinding) pianoTeachActivity.mDataBinding).refreshLayout.i();
        }
    }

    @Override // app.refresh.RefreshLoadMoreListener
    public void onRefresh() {
        PianoTeachActivity pianoTeachActivity = this.activity;
        PianoTeachActivity.setPage(pianoTeachActivity, 1);
        PianoTeachActivity.requestPianoTeachData(pianoTeachActivity);
    }

    @Override // app.refresh.RefreshLoadMoreListener
    public void onLoadMore() {
        PianoTeachActivity pianoTeachActivity = this.activity;
        // Counts up from whatever page the activity currently holds, so the first load-more after
        // a refresh asks for page 2.
        PianoTeachActivity.setPage(pianoTeachActivity, PianoTeachActivity.getPage(pianoTeachActivity) + 1);
        PianoTeachActivity.requestPianoTeachData(pianoTeachActivity);
    }
}
