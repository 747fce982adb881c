package ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Events of a shown splash ad: when it closes, the splash screen goes on.
 */
public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final SplashAdListener owner;

    public SplashInteractionListener(SplashAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        owner.callback.onComplete();
    }
}
