// Stand-in for the stark app framework's DensityUtil: only the status bar height is used.
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {
    /** The status bar height in pixels, or 0 if the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
