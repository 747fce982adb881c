// Stand-in for UtilCode's SPUtils (obfuscated x_2): a named SharedPreferences store.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class x_2 {
    public final SharedPreferences a;

    private x_2(SharedPreferences preferences) {
        a = preferences;
    }

    /**
     * Builds a new wrapper on each call, whereas UtilCode's SPUtils caches one per name.
     */
    public static x_2 a(String spName) {
        return new x_2(h_2.o().getSharedPreferences(spName, Context.MODE_PRIVATE));
    }

    public String b(String key) {
        return a.getString(key, "");
    }

    public void d(String key, String value) {
        a.edit().putString(key, value).apply();
    }

    public void e(String key, boolean value) {
        a.edit().putBoolean(key, value).apply();
    }
}
