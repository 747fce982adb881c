// Stand-in for the stark app framework's older base activity: only its ad/stat callback is
// referenced, from a branch this app never runs.
package stark.common.basic.base;

import android.view.View;

public class BaseActivity1 {
    /** Dead in this app. */
    public static void handleStatOk(BaseActivity1 activity, View v) {
    }
}
