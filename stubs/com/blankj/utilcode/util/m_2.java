// Stand-in for UtilCode's LogUtils (obfuscated m_2): writes its arguments to the debug log.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

public final class m_2 {

    public static void a(Object... contents) {
        Log.d("LogUtils", TextUtils.join(" ", contents));
    }
}
