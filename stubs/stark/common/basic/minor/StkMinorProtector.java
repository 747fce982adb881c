// Stand-in for the stark app framework's minor (teen-mode) protector: only its click handlers are
// referenced, from branches this app never runs.
package stark.common.basic.minor;

import android.view.View;

public class StkMinorProtector {
    /** Dead in this app. */
    public static void e(StkMinorProtector protector, View v) {
    }

    /** Dead in this app. */
    public static void onProtectorViewClick(View v) {
    }
}
