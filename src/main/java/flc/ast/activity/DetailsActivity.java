/*
 * Shows one resource's web page with a favourite toggle and a share button, keeping favourites in
 * one of two lists in CollectionStore. start packs the bean and a type into extras and passes the
 * URL and name to the base web-view launcher. initData reads the extras back, copies the list that
 * matches the type and marks the collect icon if the bean is already in it. Each collect tap flips
 * that state, edits the local copy and writes the whole list back for the same type, so the stored
 * list is replaced rather than merged.
 */
package flc.ast.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;

import flc.ast.R;
import flc.ast.databinding.ActivityDetailsBinding;
import flc.ast.util.CollectionStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class DetailsActivity extends BaseNoModelWebViewActivity<ActivityDetailsBinding> {

    /**
     * Mirrors both the collect icon's selected state and whether currentBean is in
     * mStkResBeanList; onClick keeps the two in step.
     */
    private boolean hasLove;
    /**
     * Only 1 and 2 select a stored list; any other value leaves the list empty, and collect taps
     * then save nothing.
     */
    private int type;
    private StkResBean currentBean;
    private List<StkResBean> mStkResBeanList;

    /**
     * The bean travels in the Bundle under "data" and the type under "key_type"; initData reads
     * these same keys back.
     */
    public static void start(Context context, StkResBean bean, int type) {
        Bundle extras = new Bundle();
        extras.putSerializable("data", bean);
        extras.putInt("key_type", type);
        start(context, DetailsActivity.class, bean.getUrl(), bean.getName(), extras);
    }

    @Nullable
    @Override
    public View getBackView() {
        // The same title view is returned as both back view and title view.
        return mDataBinding.tvTitle;
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        return mDataBinding.tvTitle;
    }

    @NonNull
    @Override
    public WebView getWebView() {
        return mDataBinding.webView;
    }

    @Override
    public int onCreate() {
        return 2131558450;
    }

    @Override
    public void initData() {
        StatusBarUtils.with(this).setColor(getResources().getColor(2131099682)).init();
        StatusBarUtils.setSystemStatusTextColor(true,this);
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        Bundle extras = getIntent().getExtras();
        type = extras.getInt("key_type");
        currentBean = (StkResBean) extras.getSerializable("data");
        // Starting from an empty list means a missing or empty stored list simply leaves the bean
        // unmarked.
        mStkResBeanList = new ArrayList<>();
        hasLove = false;
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
        switch (type) {
            case 1:
                List<StkResBean> stkResBeanList = CollectionStore.getTeachList();
                if (stkResBeanList != null && stkResBeanList.size() != 0) {
                    mStkResBeanList.addAll(stkResBeanList);
                }
                break;
            case 2:
                List<StkResBean> favoriteList = CollectionStore.getPianoScoreList();
                if (favoriteList != null && favoriteList.size() != 0) {
                    mStkResBeanList.addAll(favoriteList);
                }
                break;
        }
        // contains uses StkResBean.equals, so a bean equal to a stored entry counts as a
        // favourite.
        if (mStkResBeanList.contains(currentBean)) {
            hasLove = true;
        }
        mDataBinding.ivCollect.setSelected(hasLove);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCollect:
                // For example, when the bean is not yet a favourite, one tap adds it and saves a
                // list one entry longer, and a second tap removes it again.
                hasLove = !hasLove;
                mDataBinding.ivCollect.setSelected(hasLove);
                if (hasLove) {
                    mStkResBeanList.add(currentBean);
                } else {
                    mStkResBeanList.remove(currentBean);
                }
                // Both branches overwrite the stored list with the full local copy: type 1 writes
                // JSON straight through the store, and type 2 goes through savePianoScoreList.
                switch (type) {
                    case 1:
                        // Serialize the list and store it under the teach list key
                        String json = GsonUtils.toJson(mStkResBeanList);
                        CollectionStore.store.d("key_piano_teach_list", json);
                        break;
                    case 2:
                        CollectionStore.savePianoScoreList(mStkResBeanList);
                        break;
                }
                break;
            case R.id.ivShare:
                // Only the page URL is shared, as plain text.
                IntentUtil.shareText(mContext, currentBean.getUrl());
                break;
        }
    }
}
