// Stand-in for UtilCode's PermissionUtils.SingleCallback (obfuscated u_2).
package com.blankj.utilcode.util;

import java.util.List;

public interface u_2 {

    /** denied holds every refused permission; deniedForever those the system will not ask for again. */
    void callback(boolean allGranted, List<String> granted, List<String> deniedForever, List<String> denied);
}
