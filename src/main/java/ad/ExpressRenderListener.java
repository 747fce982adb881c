/*
 * Render callbacks for a feed ad shown as an express view. On success it takes the ad's view,
 * clears the owner's container, adds that view and reports a success event. On failure it reports
 * an error and leaves the container as it is. Clicks and shows are ignored.
 */
package ad;

import android.view.View;
import android.view.ViewGroup;

import admanager.AdManager;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public final class ExpressRenderListener implements MediationExpressRenderListener {

    public final ExpressAdOwner owner;

    public final TTFeedAd ad;

    public ExpressRenderListener(ExpressAdOwner owner, TTFeedAd ad) {
        this.owner = owner;
        this.ad = ad;
    }

    public final void onAdClick() {
    }

    public final void onAdShow() {
    }

    public final void onRenderFail(View view, String msg, int code) {
        ExpressAdOwner owner = this.owner;
        owner.loader.getClass();
        AdManager.reportEvent(owner.activity, "ID_AD_Express", "error");
    }

    /**
     * The view that gets added is the one from ad.getAdView(), not the callback's view argument.
     * It is fetched before the container is cleared.
     */
    public final void onRenderSuccess(View view, float width, float height, boolean enforce) {
        View adView = this.ad.getAdView();
        ExpressAdOwner owner = this.owner;
        AdLoader loader = owner.loader;
        loader.getClass();
        ViewGroup container = owner.container;
        AdManager.clearViews(container);
        container.addView(adView);
        loader.getClass();
        AdManager.reportEvent(owner.activity, "ID_AD_Express", "success");
    }
}
