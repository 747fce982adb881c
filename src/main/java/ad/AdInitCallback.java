/*
 * Relays the ad SDK's init result to AdManager.notifyInit with the stored component: true on
 * success, false on failure.
 */
package ad;

import admanager.AdManager;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import flc.ast.AstComponent;

public final class AdInitCallback implements TTAdSdk.Callback {

    public final AdLoader loader;

    public final AstComponent activity;

    public AdInitCallback(AdLoader loader, AstComponent activity) {
        this.loader = loader;
        this.activity = activity;
    }

    /**
     * The SDK's error code and message are dropped, so only the failure flag reaches AdManager.
     */
    public final void fail(int code, String message) {
        this.loader.getClass();
        AdManager.notifyInit(this.activity, false);
    }

    public final void success() {
        this.loader.getClass();
        AdManager.notifyInit(this.activity, true);
    }
}
