// Stand-in for the stark app framework's runtime-permission helper: asks Android for the
// permissions from the current screen and calls back when they are granted.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;

/**
 * Usage: permission(...).reqPermissionDesc(text).callback(cb).request(). The request goes through
 * the last resumed base activity (BaseNoModelActivity reports itself and hands the result back).
 */
public class StkPermissionHelper {
    private static final int REQUEST_CODE = 0x5354;
    private static WeakReference<Activity> sActivity;
    private static ACallback sPending;

    private final String[] mPermissions;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** The original showed this reason to the user; here it is not shown. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /** Calls onGranted at once if all are granted; otherwise asks, or calls onDenied without a screen. */
    public void request() {
        Activity activity = sActivity == null ? null : sActivity.get();
        if (activity == null) {
            if (mCallback != null) {
                mCallback.onDenied();
            }
            return;
        }
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                sPending = mCallback;
                ActivityCompat.requestPermissions(activity, mPermissions, REQUEST_CODE);
                return;
            }
        }
        if (mCallback != null) {
            mCallback.onGranted();
        }
    }

    /** Called by the base activity when it resumes: requests are made from it. */
    public static void setActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    /** Called by the base activity with Android's answer. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        ACallback callback = sPending;
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        sPending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /** Dead in this app: a click handler of the original's explanation dialog. */
    public static void a(Object dialog, View v) {
    }

    /** What to do once the permissions are answered. */
    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
