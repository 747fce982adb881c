package adcore;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import cleanup.CollectionCleanCallback;
import stark.common.core.splash.ADBaseSplashActivity;

/**
 * Loads the splash ad into a container; every outcome ends in callback.onComplete, after which the
 * splash screen goes on.
 */
public abstract class AdProvider {
    public abstract void loadSplash(ADBaseSplashActivity activity, FrameLayout container, String splashId, CollectionCleanCallback callback);

    /** Logs the splash outcome ("success", "error", "view_null"); nothing is sent anywhere. */
    public static void reportSplash(Activity activity, String status) {
        Log.d("AdProvider", "splash: " + status);
    }
}
