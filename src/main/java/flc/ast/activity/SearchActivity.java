/*
 * Lets the user type a word and search either the lessons (searchType 1) or the piano scores (any
 * other value), then opens the tapped result. initView builds just one of two adapters, chosen by
 * searchType, and wires the back button, the search button and the keyboard's search action. Both
 * search paths end in search(), which hands the keyword to StkResApi with a SearchResultCallback.
 * searchType must be set before the screen starts, because initView, search and the item click all
 * read it.
 */
package flc.ast.activity;

import app.callback.SearchResultCallback;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PianoScoreAdapter;
import flc.ast.adapter.ScoreHotAdapter;
import flc.ast.databinding.ActivitySearchBinding;
import flc.ast.util.CollectionStore;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

/**
 * Searches the lessons (searchType 1) or the piano scores (2) by a word; a found row opens its
 * details.
 */
public class SearchActivity extends BaseAc<ActivitySearchBinding> {
    /** Set by the caller before the screen starts. */
    public static int searchType;

    /**
     * Built only when searchType is 1; otherwise it stays null.
     */
    private ScoreHotAdapter mVideoAdapter;
    /**
     * Built only when searchType is not 1; otherwise it stays null.
     */
    private PianoScoreAdapter mImageAdapter;

    /**
     * Returns null while the screen searches scores, since only one adapter is ever built.
     */
    public static ScoreHotAdapter getVideoAdapter(SearchActivity activity) {
        return activity.mVideoAdapter;
    }

    public static PianoScoreAdapter getImageAdapter(SearchActivity activity) {
        return activity.mImageAdapter;
    }

    /** The collected scores, which the score rows mark. */
    public static List<StkResBean> getCollectedScoreList(SearchActivity activity) {
        // The activity argument is not used; the list comes straight from CollectionStore.
        return CollectionStore.getPianoScoreList();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        // searchType 1 picks the hot-score adapter, and 2 or any other value picks the piano score
        // adapter; the chosen one is also kept in its field for the static getters.
        StkProviderMultiAdapter<StkResBean> adapter = searchType == 1
                ? (mVideoAdapter = new ScoreHotAdapter()) : (mImageAdapter = new PianoScoreAdapter());
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.tvSearch.setOnClickListener(this);
        // Only the keyboard's search action runs a search; returning false for other actions
        // leaves them to the default handling.
        mDataBinding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
    }

    @Override
    public void initData() {
    }

    private void search() {
        String keyword = mDataBinding.etSearch.getText().toString();
        // The keyword goes as typed, so an empty field still sends a search. The callback gets 0
        // for searchType 1 and 1 for anything else, e.g. searchType 2 gives 1.
        StkResApi.searchResource(this, keyword, new SearchResultCallback(this, searchType == 1 ? 0 : 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            finish();
        } else if (v.getId() == R.id.tvSearch) {
            search();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The item is cast to StkResBean, which both adapters hold, and searchType is passed on
        // unchanged.
        DetailsActivity.start(mContext, (StkResBean) adapter.getItem(position), searchType);
    }
}
