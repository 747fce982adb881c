package admanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import app.piano.callbacks.DispatchRunnable;
import flc.ast.AstComponent;

/**
 * Ad configuration (slot ids, test mode) and the helpers the ad listeners share. No ad ids are
 * configured: the ad SDK is a stand-in that loads no ad.
 */
public final class AdManager {
    public final Ids ids = new Ids();
    public boolean testMode = false;

    /** The ad slot ids; empty where none is configured. */
    public static final class Ids {
        public String idApp() {
            return "";
        }

        public String idSplashLowest() {
            return "";
        }

        /** Splash load timeout in milliseconds. */
        public int idSplashTimeout() {
            return 3000;
        }
    }

    /** Runs the component on the main thread once the SDK has started, whether or not it succeeded. */
    public static void notifyInit(AstComponent component, boolean success) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(component, success));
    }

    /** Logs an ad event (ad kind and outcome); nothing is sent anywhere. */
    public static void reportEvent(Activity activity, String adKind, String status) {
        Log.d("AdManager", adKind + ": " + status);
    }

    public static void clearViews(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }

    public static void destroyAd(TTFeedAd ad) {
        if (ad != null) {
            ad.destroy();
        }
    }
}
