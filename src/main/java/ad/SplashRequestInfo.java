package ad;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;

/**
 * The fallback splash slot of one ad network (network name, slot id, app id, app key).
 */
public final class SplashRequestInfo extends MediationSplashRequestInfo {
    public SplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
        super(adnName, adnSlotId, appId, appKey);
    }
}
