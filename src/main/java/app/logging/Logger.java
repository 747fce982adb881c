/*
 * Writes warning messages to the Android log under the tag LOTTIE.
 */
package app.logging;

import android.util.Log;

public final class Logger {
    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
