// Stand-in for the Pangle (CSJ) ad SDK's TTAdSdk: no SDK is bundled, so its ad manager loads no ad.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /** Result of the SDK start-up, as ad.AdInitCallback receives it. */
    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
