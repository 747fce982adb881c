// Stand-in for the Pangle (CSJ) ad SDK's CSJSplashAd: the stand-in SDK never delivers one.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {
    /** Events of a shown splash ad; closing it ends the splash. */
    interface SplashAdListener {
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    View getSplashView();

    View getSplashCardView();

    MediationSplashManager getMediationManager();

    void setSplashAdListener(SplashAdListener listener);
}
