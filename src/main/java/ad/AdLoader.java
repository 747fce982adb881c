package ad;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Keeps the banner ad that BannerAdListener received last.
 */
public final class AdLoader {
    public TTNativeExpressAd bannerAd;
}
