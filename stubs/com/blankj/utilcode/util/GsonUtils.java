// Stand-in for UtilCode's GsonUtils (public name).
package com.blankj.utilcode.util;

public final class GsonUtils {

    public static String toJson(Object object) {
        return l_2.d(object);
    }
}
