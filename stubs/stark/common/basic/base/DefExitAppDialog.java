// Stand-in for the stark app framework's exit-app dialog: only its click handlers are referenced,
// from branches this app never runs.
package stark.common.basic.base;

import android.view.View;

public class DefExitAppDialog {
    /** Dead in this app. */
    public static void a(DefExitAppDialog dialog, View v) {
    }

    /** Dead in this app. */
    public static void onExitViewClick(View v) {
    }
}
