// Stand-in for stark.common.basic.utils.TimeUtil (the stark app framework, not available): formats durations and
// dates.
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** A duration in ms as "HH:mm:ss". */
    public static String getHHmmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** A duration in ms as "mm:ss" (minutes past 59 keep counting). */
    public static String getMmss(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** A point in time (ms since the epoch) in the given SimpleDateFormat pattern, local time zone. */
    public static String timeByPattern(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }
}
