/*
 * Requests a full-screen splash ad. It measures the screen in pixels and dp and adds a fallback
 * mediation slot when one is configured. It then builds the request slot and starts loading with a
 * SplashAdListener, which either shows the ad or signals completion. The load timeout and the ids
 * come from the shared AdRegistry manager.
 */
package ad;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.FrameLayout;

import adcore.AdProvider;
import admanager.AdManager;
import cleanup.CollectionCleanCallback;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import stark.common.basic.utils.DensityUtil;
import stark.common.core.splash.ADBaseSplashActivity;

public final class SplashAdLoader extends AdProvider {
    @Override
    public final void loadSplash(final ADBaseSplashActivity activity, FrameLayout container, String splashId, final CollectionCleanCallback callback) {
        String id = splashId;

        TTAdNative cSJAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float scaleDensity = activity.getResources().getDisplayMetrics().density;
        // Converts the pixel width to dp, treating a density of zero or less as 1 to avoid
        // division by zero. For example, 1080 px at density 3.0 gives 1080 / 3.0 + 0.5 = 360.5 dp.
        float adWidthDp = (screenWidth / (scaleDensity > 0.0f ? scaleDensity : 1.0f)) + 0.5f;

        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int statusBarHeight = DensityUtil.getStatusBarHeight(activity);
        float scaleDensity2 = activity.getResources().getDisplayMetrics().density;
        // The height includes the status bar. For example, a 2340 px screen plus a 60 px status
        // bar at density 3.0 gives 2400 / 3.0 + 0.5 = 800.5 dp.
        float adHeightDp = ((statusBarHeight + screenHeight) / (scaleDensity2 > 0.0f ? scaleDensity2 : 1.0f)) + 0.5f;

        AdManager config = AdRegistry.manager;
        MediationAdSlot mediationAdSlot = null;
        // A fallback slot is added only when a lowest-tier splash id is configured. Otherwise the
        // mediation slot stays null.
        if (!TextUtils.isEmpty(config.ids.idSplashLowest())) {
            SplashRequestInfo fallbackSlot = new SplashRequestInfo("pangle", config.ids.idSplashLowest(), config.ids.idApp(), null);
            mediationAdSlot = new MediationAdSlot.Builder().setMediationSplashRequestInfo(fallbackSlot).build();
        }
        // Test mode replaces the caller's splashId with a fixed code id.
        if (config.testMode) {
            id = "YOUR_SPLASH_CODE_ID";
        }
        // The express size is given in dp, while the image size is in raw pixels including the
        // status bar height.
        AdSlot csjAdSlot = new AdSlot.Builder().setCodeId(id).setExpressViewAcceptedSize(adWidthDp, adHeightDp).setImageAcceptedSize(screenWidth, screenHeight + statusBarHeight).setMediationAdSlot(mediationAdSlot).build();

        cSJAdNative.loadSplashAd(csjAdSlot, new SplashAdListener(this, activity, callback, container), config.ids.idSplashTimeout());
    }
}
