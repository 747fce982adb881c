// Stand-in for UtilCode's ThreadUtils (obfuscated M_2): runs work on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

public final class M_2 {

    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void b(Runnable runnable, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
    }
}
