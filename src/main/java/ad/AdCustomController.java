/*
 * Answers the ad SDK's privacy-capability queries (alist, Android ID, location, phone state, Wi-Fi
 * state and external writes) from one app config. Every query returns appConfig.isAllowed(), so
 * that single flag turns all of these capabilities on or off together.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTCustomController;

import stark.common.core.appconfig.AppConfig;

public final class AdCustomController extends TTCustomController {
    /**
     * Set once at construction. Its only effect in each query is to choose between the case 0
     * branch and the default branch.
     */
    public final int variant;

    /**
     * Holds the one flag that every query returns. The flag is read on each call rather than
     * cached here.
     */
    public final AppConfig appConfig;

    public AdCustomController(AppConfig appConfig, int variant) {
        this.variant = variant;
        this.appConfig = appConfig;
    }

    /**
     * Both branches return the same value, so variant never changes any switch's result.
     */
    public final boolean alist() {
        switch (this.variant) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    /**
     * Follows the same rule as alist: the result is appConfig.isAllowed() whatever variant holds.
     */
    public final boolean isCanUseAndroidId() {
        switch (this.variant) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUseLocation() {
        switch (this.variant) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUsePhoneState() {
        switch (this.variant) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUseWifiState() {
        switch (this.variant) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUseWriteExternal() {
        switch (this.variant) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }
}
