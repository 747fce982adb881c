// Stand-in for UtilCode's PathUtils (obfuscated q_2).
package com.blankj.utilcode.util;

public final class q_2 {

    /** The app's internal files folder. */
    public static String b() {
        return h_2.o().getFilesDir().getAbsolutePath();
    }
}
