/*
 * Shows a paged list of piano teaching resources from a remote tag resource API inside a
 * SmartRefreshLayout. PianoTeachCallback acts as both the refresh and load-more listener and as
 * the result handler, and it uses the static page accessors and requestPianoTeachData to drive
 * loading. The list reuses ScoreHotAdapter, and tapping a row opens DetailsActivity. The search
 * box opens SearchActivity after setting its shared searchType to 1.
 */
package flc.ast.activity;

import footer.PianoRefreshFooter;

import header.PianoRefreshHeader;

import app.callback.PianoTeachCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ScoreHotAdapter;
import flc.ast.databinding.ActivityPianoTeachBinding;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class PianoTeachActivity extends BaseAc<ActivityPianoTeachBinding> {

    private ScoreHotAdapter mPianoTeachAdapter;

    private int page;

    /**
     * Static accessors let PianoTeachCallback, which holds only the activity, reach the adapter,
     * page and request method.
     */
    public static ScoreHotAdapter getPianoTeachAdapter(PianoTeachActivity activity) {
        return activity.mPianoTeachAdapter;
    }

    private void getPianoTeachData() {
        // Each request sends the current value of page with a page size of 10. page must be set
        // before requestPianoTeachData is called.
        String url = "http://resources.example/api/tag/getTagResourceList/osesgIfkMoV";
        StkResApi.getTagResourceList(this,
            url,
            StkResApi.createParamMap(page, 10),
            false,
            new PianoTeachCallback(this));
    }

    public static int getPage(PianoTeachActivity activity) {
        return activity.page;
    }

    public static void setPage(PianoTeachActivity activity, int page) {
        activity.page = page;
    }

    public static void requestPianoTeachData(PianoTeachActivity activity) {
        activity.getPianoTeachData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_teach;
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.h();
        mDataBinding.refreshLayout.t(new PianoRefreshHeader(mContext));
        mDataBinding.refreshLayout.s(new PianoRefreshFooter(mContext));
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        // one listener handles both refresh and load-more
        refreshLayout.W = refreshLayout.V = new PianoTeachCallback(this);
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
    }

    @Override
    public void initView() {
        // The search click is handled in onClickCallback, which onClick reaches through
        // super.onClick for any id other than the back button.
        getStartEvent1(mDataBinding.eventContainer);
        mDataBinding.ivPianoTeachBack.setOnClickListener(this);
        mDataBinding.rltTeachSearch.setOnClickListener(this);
        mDataBinding.rvTeachList.setLayoutManager(new LinearLayoutManager(mContext));
        mPianoTeachAdapter = new ScoreHotAdapter();
        mDataBinding.rvTeachList.setAdapter(mPianoTeachAdapter);
        // Only llHotItem is registered as a child click, so taps on other parts of a row never
        // reach onItemClickCallback.
        mPianoTeachAdapter.addChildClickViewIds(R.id.llHotItem);
        mPianoTeachAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.rltTeachSearch) {
            // Written before the start so SearchActivity can read it; the score screen writes 2 to
            // the same static field.
            SearchActivity.searchType = 1;
            startActivity(SearchActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item comes from the adapter's current data, which holds whatever the callback has
        // loaded so far.
        StkResBean stkResBean = mPianoTeachAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.llHotItem) {
            // Passes 1 as the last argument, matching the searchType this screen sets.
            DetailsActivity.start(mContext, stkResBean, 1);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPianoTeachBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
