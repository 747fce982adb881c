/*
 * Interaction callbacks for the banner express ad that BannerAdListener sets up. Show and render
 * failure are only logged, and clicks are ignored. A successful render reports a banner success
 * event for the owning listener's activity.
 */
package ad;

import android.view.View;

import admanager.AdManager;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public final class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final BannerAdListener owner;

    public ExpressInteractionListener(BannerAdListener owner) {
        this.owner = owner;
    }

    public final void onAdClicked(View view, int type) {
    }

    public final void onAdShow(View view, int type) {
        LogUtils.d("GMADManager:", "setExpressInteractionListener --> onAdShow: " + view);
    }

    /**
     * A render failure neither removes the view nor reports an event; only the log records it.
     */
    public final void onRenderFail(View view, String str, int i) {
        LogUtils.d("GMADManager:", "setExpressInteractionListener --> onRenderFail: " + str + ", " + i);
    }

    /**
     * Success is reported on render, not on load. BannerAdListener has already put the view in the
     * container, so this method only logs and records the event.
     */
    public final void onRenderSuccess(View adView, float width, float height) {
        LogUtils.d("GMADManager:", "setExpressInteractionListener --> onRenderSuccess: " + adView);
        BannerAdListener bannerAdListener = this.owner;
        bannerAdListener.loader.getClass();
        AdManager.reportEvent(bannerAdListener.activity, "ID_AD_Banner", "success");
    }
}
