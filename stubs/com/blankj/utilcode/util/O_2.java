// Stand-in for UtilCode's TimeUtils (obfuscated O_2): milliseconds to text.
package com.blankj.utilcode.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class O_2 {

    public static String a(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
