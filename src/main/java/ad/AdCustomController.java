package ad;

import com.bytedance.sdk.openadsdk.TTCustomController;

import stark.common.core.appconfig.AppConfig;

/**
 * Privacy switches for the ad SDK. Each one returns appConfig.isAllowed().
 */
public final class AdCustomController extends TTCustomController {
    public final int switching_field;

    public final AppConfig appConfig;

    public AdCustomController(AppConfig aVar, int i) {
        this.switching_field = i;
        this.appConfig = aVar;
    }

    /**
     * Both branches return the same value, so switching_field never changes any switch's result.
     */
    public final boolean alist() {
        switch (this.switching_field) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    /**
     * Android ID, location, phone state, Wi-Fi state and external write all follow that one flag.
     * Separating any of them needs its own logic here.
     */
    public final boolean isCanUseAndroidId() {
        switch (this.switching_field) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUseLocation() {
        switch (this.switching_field) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUsePhoneState() {
        switch (this.switching_field) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUseWifiState() {
        switch (this.switching_field) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }

    public final boolean isCanUseWriteExternal() {
        switch (this.switching_field) {
            case 0:
                return this.appConfig.isAllowed();
            default:
                return this.appConfig.isAllowed();
        }
    }
}
