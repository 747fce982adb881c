/*
 * Handles the result of a banner express ad request. On error it empties the container and reports
 * an error event. On an empty result it reports ad_null. On success it stores the first ad in the
 * loader's bannerAd, attaches interaction and dislike callbacks that point back to this listener,
 * and swaps the ad view into the container. Those callbacks later reach the container and activity
 * through this listener.
 */
package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import admanager.AdManager;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class BannerAdListener implements TTAdNative.NativeExpressAdListener {

    public final AdLoader loader;

    public final ViewGroup container;

    public final Activity activity;

    public BannerAdListener(AdLoader loader, ViewGroup container, Activity activity) {
        this.loader = loader;
        this.container = container;
        this.activity = activity;
    }

    /**
     * The container is emptied on error, so any earlier banner in it is removed.
     */
    public final void onError(int i, String str) {
        ViewGroup viewGroup = this.container;
        this.loader.getClass();
        viewGroup.removeAllViews();
        AdManager.reportEvent(this.activity, "ID_AD_Banner", "error");
        LogUtils.d("GMADManager:", i, str);
    }

    public final void onNativeExpressAdLoad(List list) {
        Activity activity = this.activity;
        AdLoader adLoader = this.loader;
        if (list == null || list.isEmpty()) {
            adLoader.getClass();
            AdManager.reportEvent(activity, "ID_AD_Banner", "ad_null");
            return;
        }
        // Only the first ad in the list is used. It is stored on the loader before the view check,
        // so bannerAd is replaced even when its view turns out to be null.
        adLoader.bannerAd = (TTNativeExpressAd) list.get(0);
        if (adLoader.bannerAd != null) {
            View expressAdView = adLoader.bannerAd.getExpressAdView();
            if (expressAdView == null) {
                AdManager.reportEvent(activity, "ID_AD_Banner", "ad_null");
                return;
            }
            // Both listeners are attached before the view is added to the container.
            adLoader.bannerAd.setExpressInteractionListener(new ExpressInteractionListener(this));
            adLoader.bannerAd.setDislikeCallback(activity, new BannerDislikeCallback(this));
            ViewGroup viewGroup = this.container;
            viewGroup.removeAllViews();
            viewGroup.addView(expressAdView);
        }
    }
}
