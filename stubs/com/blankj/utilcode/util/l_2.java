// Stand-in for UtilCode's GsonUtils (obfuscated l_2): JSON through Gson.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class l_2 {
    private static final Gson GSON = new Gson();

    public static String d(Object object) {
        return GSON.toJson(object);
    }

    /** Parses json into type; null for empty input. */
    public static <T> T b(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
