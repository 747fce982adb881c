// Stand-in for UtilCode's StringUtils (obfuscated Z_2).
package com.blankj.utilcode.util;

public final class Z_2 {

    /** True for null or whitespace only. */
    public static boolean h(String s) {
        return s == null || s.trim().isEmpty();
    }
}
