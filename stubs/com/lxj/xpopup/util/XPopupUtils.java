// Stand-in for XPopup's XPopupUtils; only a dead branch of DispatchRunnable names it.
package com.lxj.xpopup.util;

public final class XPopupUtils {

    public static void a(Runnable runnable) {
        runnable.run();
    }
}
