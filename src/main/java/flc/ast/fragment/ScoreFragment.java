/*
 * Score tab. Two entry images open the score-making and teaching activities. A list shows hot
 * songs fetched page by page through StkResApi, with results handled by a CollectionCleanCallback
 * that receives this fragment. The page counter starts at 1, and the change button moves to the
 * next page and refetches. Tapping a row's ivDialog view opens DetailsActivity for that item.
 */
package flc.ast.fragment;

import cleanup.CollectionCleanCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.DetailsActivity;
import flc.ast.activity.PianoScoreActivity;
import flc.ast.activity.PianoTeachActivity;
import flc.ast.adapter.ScoreHotAdapter;
import flc.ast.databinding.FragmentScoreBinding;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class ScoreFragment extends BaseNoModelFragment<FragmentScoreBinding> {

    private ScoreHotAdapter mScoreHotAdapter;
    /**
     * Page number sent with the next request. It starts at 1, grows by one on each change tap, and
     * resetPage puts it back to 1.
     */
    private int page;

    /**
     * These static helpers let code holding this fragment, which the request callback is given,
     * read the adapter, reset paging and reload.
     */
    public static ScoreHotAdapter getScoreHotAdapter(ScoreFragment fragment) {
        return fragment.mScoreHotAdapter;
    }

    public static void resetPage(ScoreFragment fragment) {
        fragment.page = 1;
    }

    public static void loadHotSongData(ScoreFragment fragment) {
        fragment.getHotSongData();
    }

    private void getHotSongData() {
        // Passes the current page and 6 to createParamMap; the fragment and 6 also go to the
        // callback that handles the response.
        StkResApi.getTagResourceList(this, "http://res.example/api/tag/getTagResourceList/K14c9yNEjY3" , StkResApi.createParamMap(page, 6), false, new CollectionCleanCallback(this, 6));
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);

        page = 1;
        mDataBinding.ivTeachStart.setOnClickListener(this);
        mDataBinding.ivMakeScore.setOnClickListener(this);
        mDataBinding.tvChange.setOnClickListener(this);
        mDataBinding.rvHot.setLayoutManager(new LinearLayoutManager(mContext));
        mScoreHotAdapter = new ScoreHotAdapter();
        mDataBinding.rvHot.setAdapter(mScoreHotAdapter);
        // Only ivDialog inside a row is registered for child clicks, so onItemClickCallback checks
        // for that id.
        mScoreHotAdapter.addChildClickViewIds(R.id.ivDialog);
        mScoreHotAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        getHotSongData();
    }

    @Override
    public void onClick(View v) {
        // The change button is handled here before the base class; it advances one page and
        // refetches, for example page 1 becomes 2. Every other view goes on to super.onClick.
        if (v.getId() == R.id.tvChange) {
            page++;
            getHotSongData();
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivMakeScore:
                startActivity(PianoScoreActivity.class);
                break;
            case R.id.ivTeachStart:
                startActivity(PianoTeachActivity.class);
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivDialog) {
            // The item at the clicked position is passed, with 1, to DetailsActivity.start.
            StkResBean item = mScoreHotAdapter.getItem(position);
            DetailsActivity.start(mContext, item, 1);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_score;
    }
}
