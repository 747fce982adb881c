/*
 * Receives one search response for SearchActivity and updates its list. A failed response only
 * passes msg to U_2.b and leaves the views unchanged. A successful response with items hides the
 * empty view, shows the recycler view and replaces the adapter's data. A successful response with
 * no items shows the empty view instead. Image results also copy the activity's collected score
 * list into the image adapter before the data is set.
 */
package app.callback;

import android.view.View;

import com.blankj.utilcode.util.U_2;

import flc.ast.activity.SearchActivity;

import app.callback2.RequestCallback;
import stark.common.bean.StkResSetBean;

/**
 * Handles one search response. A kind of 0 shows videoList; any other value shows
 * imageList.
 */
public final class SearchResultCallback implements RequestCallback {

    public final int kind;

    public final SearchActivity activity;

    public SearchResultCallback(SearchActivity searchActivity, int kind) {
        this.kind = kind;
        activity = searchActivity;
    }

    @Override
    public final void onResult(boolean status, String msg, Object result) {
        switch (kind) {
            case 0:
                // The cast runs before status is checked, so result must be a StkResSetBean or
                // null even on failure. On success, a null result throws at bean.videoList.
                StkResSetBean bean = (StkResSetBean) result;
                if (status) {
                    if (bean.videoList != null && !bean.videoList.isEmpty()) {
                        activity.mDataBinding.emptyView.setVisibility(View.GONE);
                        activity.mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                        SearchActivity.getVideoAdapter(activity).setNewInstance(bean.videoList);
                    } else {
                        activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
                        activity.mDataBinding.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    U_2.b(msg);
                }
                break;
            default:
                StkResSetBean bean1 = (StkResSetBean) result;
                if (status) {
                    if (bean1.imageList != null && !bean1.imageList.isEmpty()) {
                        activity.mDataBinding.emptyView.setVisibility(View.GONE);
                        activity.mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                        // The scores are assigned before the new list is set on the image adapter.
                        SearchActivity.getImageAdapter(activity).scoreList = SearchActivity.getCollectedScoreList(activity);
                        SearchActivity.getImageAdapter(activity).setNewInstance(bean1.imageList);
                    } else {
                        activity.mDataBinding.emptyView.setVisibility(View.VISIBLE);
                        activity.mDataBinding.recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    U_2.b(msg);
                }
                break;
        }
    }
}
