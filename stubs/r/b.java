// Stand-in for Lottie's obfuscated Logger; only a dead DispatchRunnable branch calls it.
package r;

import android.util.Log;

public final class b {
    public static void c(String message, Throwable exception) {
        Log.w("LOTTIE", message, exception);
    }
}
