/*
 * Shows a paged list of piano scores fetched from a remote tag resource API, ten items per
 * request, inside a SmartRefreshLayout. PianoScoreCallback serves both as the refresh and
 * load-more listener and as the API result handler, and it reads and changes page through the
 * static accessors before calling requestPianoScoreData. The user's collected scores are loaded
 * from CollectionStore into mStkResBeanList, which the adapter also holds as scoreList. Tapping
 * the collection icon toggles an item in that list and saves it straight away, while tapping the
 * row opens DetailsActivity.
 */
package flc.ast.activity;

import footer.PianoRefreshFooter;

import header.PianoRefreshHeader;

import app.callback.PianoScoreCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.databinding.ActivityPianoScoreBinding;
import flc.ast.util.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

public class PianoScoreActivity extends BaseAc<ActivityPianoScoreBinding> {

    private PianoScoreAdapter mPianoScoreAdapter;

    private int page;

    public static PianoScoreAdapter getPianoScoreAdapter(PianoScoreActivity activity) {
        return activity.mPianoScoreAdapter;
    }

    private List<StkResBean> mStkResBeanList;

    /**
     * The request carries whatever page currently holds, with a page size of 10; the response is
     * delivered to a new PianoScoreCallback for this activity.
     */
    private void getPianoScoreData() {
        String url = "http://resources.example/api/tag/getTagResourceList/KvpEDt26y4f";
        StkResApi.getTagResourceList(this,
            url,
            StkResApi.createParamMap(page, 10),
            false,
            new PianoScoreCallback(this));
    }

    public static int getPage(PianoScoreActivity activity) {
        return activity.page;
    }

    public static void setPage(PianoScoreActivity activity, int page) {
        activity.page = page;
    }

    public static void requestPianoScoreData(PianoScoreActivity activity) {
        activity.getPianoScoreData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_score;
    }

    @Override
    public void initData() {
        mDataBinding.refreshLayout.h();
        mDataBinding.refreshLayout.t(new PianoRefreshHeader(mContext));
        mDataBinding.refreshLayout.s(new PianoRefreshFooter(mContext));
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        // one listener handles both refresh and load-more
        refreshLayout.W = refreshLayout.V = new PianoScoreCallback(this);
        refreshLayout.B = refreshLayout.B || !refreshLayout.U;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);
        mStkResBeanList = new ArrayList<>();
        // The stored list may be null or empty; only a non-empty one is copied, so mStkResBeanList
        // is never null.
        List<StkResBean> list = CollectionStore.getPianoScoreList();
        if (list != null && list.size() != 0) {
            mStkResBeanList.addAll(list);
        }
        mDataBinding.ivPianoScoreBack.setOnClickListener(this);
        mDataBinding.rltScoreSearch.setOnClickListener(this);
        mDataBinding.rvScoreList.setLayoutManager(new LinearLayoutManager(mContext));
        mPianoScoreAdapter = new PianoScoreAdapter();
        // The adapter is handed the collection list itself rather than a copy.
        mPianoScoreAdapter.scoreList = mStkResBeanList;
        mDataBinding.rvScoreList.setAdapter(mPianoScoreAdapter);
        mPianoScoreAdapter.addChildClickViewIds(R.id.ivScoreListItemCollection, R.id.llScoreListItemSingle);
        mPianoScoreAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.rltScoreSearch) {
            // searchType is a static field, so the value written last decides what SearchActivity
            // sees; this screen writes 2, the teaching screen writes 1.
            SearchActivity.searchType = 2;
            startActivity(SearchActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        StkResBean stkResBean = mPianoScoreAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ivScoreListItemCollection) {
            // Toggles membership using StkResBean's equality, so an item is never added twice: a
            // second tap on the same item removes it.
            if (mStkResBeanList.contains(stkResBean)) {
                mStkResBeanList.remove(stkResBean);
            } else {
                mStkResBeanList.add(stkResBean);
            }
            mPianoScoreAdapter.scoreList = mStkResBeanList;
            // The whole list is redrawn, then the updated collection is saved so it survives the
            // next launch.
            mPianoScoreAdapter.notifyDataSetChanged();
            CollectionStore.savePianoScoreList(mStkResBeanList);
        } else if (id == R.id.llScoreListItemSingle) {
            // Passes 2, the same value this screen writes to searchType.
            DetailsActivity.start(mContext, stkResBean, 2);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPianoScoreBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }
}
