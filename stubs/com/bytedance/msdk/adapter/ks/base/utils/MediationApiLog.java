// Stand-in for the GroMore Kuaishou adapter's MediationApiLog (only a dead ActionTask branch logs through it).
package com.bytedance.msdk.adapter.ks.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
