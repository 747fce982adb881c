// Stand-in for the Pangle (CSJ) ad SDK's TTAdManager: hands out loaders that load no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
