/*
 * Drives paging for the piano score list. onRefresh sets the activity's page counter to 1,
 * onLoadMore sets it one past its current value, and both ask the activity to fetch that page.
 * onResult applies the reply to the adapter, then calls k() on the refresh layout after page 1 or
 * i() after any later page.
 */
package app.callback;

import com.blankj.utilcode.util.U_2;

import flc.ast.activity.PianoScoreActivity;
import flc.ast.databinding.ActivityPianoScoreBinding;

import app.callback2.RequestCallback;
import app.refresh.RefreshLoadMoreListener;

import java.util.List;

public final class PianoScoreCallback implements RefreshLoadMoreListener, RequestCallback {
    public final PianoScoreActivity activity;

    public PianoScoreCallback(PianoScoreActivity pianoScoreActivity) {
        this.activity = pianoScoreActivity;
    }

    @Override // app.callback2.RequestCallback
    public void onResult(boolean success, String msg, Object data) {
        // On success, data is the page's item list; on failure it is cast but not used.
        List list = (List) data;
        PianoScoreActivity pianoScoreActivity = this.activity;
        if (success) {
            if (PianoScoreActivity.getPage(pianoScoreActivity) == 1) {
                // Page 1 replaces the whole list: after load-more has reached page 3, a pull to
                // refresh resets the page to 1, and pages 2 and 3 are dropped from the adapter.
                PianoScoreActivity.getPianoScoreAdapter(pianoScoreActivity).setList(list);
                ((ActivityPianoScoreBinding) pianoScoreActivity.mDataBinding).refreshLayout.k();
                return;
            }
            PianoScoreActivity.getPianoScoreAdapter(pianoScoreActivity).addData(list);
            ((ActivityPianoScoreBinding) pianoScoreActivity.mDataBinding).refreshLayout.i();
            return;
        }
        // A failed request leaves the list as it was, and the layout call that follows still
        // matches the page.
        U_2.b(msg);
        if (PianoScoreActivity.getPage(pianoScoreActivity) == 1) {
            ((ActivityPianoScoreBinding) pianoScoreActivity.mDataBinding).refreshLayout.k();
            return;
        }
        ((ActivityPianoScoreBinding) pianoScoreActivity.mDataBinding).refreshLayout.i();
    }

    @Override // app.refresh.RefreshLoadMoreListener
    public void onRefresh() {
        PianoScoreActivity pianoScoreActivity = this.activity;
        PianoScoreActivity.setPage(pianoScoreActivity, 1);
        PianoScoreActivity.requestPianoScoreData(pianoScoreActivity);
    }

    @Override // app.refresh.RefreshLoadMoreListener
    public void onLoadMore() {
        PianoScoreActivity pianoScoreActivity = this.activity;
        PianoScoreActivity.setPage(pianoScoreActivity, PianoScoreActivity.getPage(pianoScoreActivity) + 1);
        PianoScoreActivity.requestPianoScoreData(pianoScoreActivity);
    }
}
