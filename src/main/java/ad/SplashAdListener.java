/*
 * Handles a splash ad's load and render outcomes and decides when the splash step ends. A load
 * failure, a render failure, or a render with no view or a finishing activity each report an event
 * and call callback.onComplete() at once. A successful render reports success, puts the splash
 * view alone in the container and attaches a SplashInteractionListener built from this listener.
 * onSplashLoadSuccess is empty, so display waits for the render callback.
 */
package ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adcore.AdProvider;
import cleanup.CollectionCleanCallback;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

import stark.common.core.splash.ADBaseSplashActivity;

public final class SplashAdListener implements TTAdNative.CSJSplashAdListener {

    public final SplashAdLoader splashLoader;

    public final ADBaseSplashActivity activity;

    public final CollectionCleanCallback callback;

    public final FrameLayout container;

    public SplashAdListener(SplashAdLoader splashLoader, ADBaseSplashActivity activity, CollectionCleanCallback callback, FrameLayout container) {
        this.splashLoader = splashLoader;
        this.activity = activity;
        this.callback = callback;
        this.container = container;
    }

    /**
     * The error code and message go only to the log. The reported event is the generic error.
     */
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        LogUtils.d("onSplashLoadFail: " + cSJAdError.getCode(), cSJAdError.getMsg());
        ADBaseSplashActivity activity = this.activity;
        this.splashLoader.getClass();
        AdProvider.reportSplash(activity, "error");
        callback.onComplete();
    }

    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
    }

    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        LogUtils.d("onSplashRenderFail: " + cSJAdError.getCode(), cSJAdError.getMsg());
        ADBaseSplashActivity activity = this.activity;
        this.splashLoader.getClass();
        AdProvider.reportSplash(activity, "error");
        callback.onComplete();
    }

    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        LogUtils.d("onSplashAdLoad" + cSJSplashAd.getMediationManager().toString() + ", ad.getMediationManager().isReady()=" + cSJSplashAd.getMediationManager().isReady() + ", " + cSJSplashAd.getSplashView() + " , " + cSJSplashAd.getSplashCardView());
        View splashView = cSJSplashAd.getSplashView();
        Activity activity = this.activity;
        SplashAdLoader splashLoader = this.splashLoader;
        // A finishing activity is treated like a missing view: nothing is added, the view_null
        // event is sent, and the flow moves on through onComplete.
        if (splashView == null || activity.isFinishing()) {
            splashLoader.getClass();
            AdProvider.reportSplash(activity, "view_null");
            callback.onComplete();
            return;
        }
        splashLoader.getClass();
        AdProvider.reportSplash(activity, "success");
        ViewGroup container = this.container;
        // Existing children are removed first, so the splash view ends up as the container's only
        // child.
        container.removeAllViews();
        container.addView(splashView);
        // The interaction listener is attached after the view is in the container. This path does
        // not call onComplete.
        cSJSplashAd.setSplashAdListener(new SplashInteractionListener(this));
    }
}
