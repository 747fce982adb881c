// Stand-in for the stark app framework's user-system (payment) proxy: nothing is sold; payEvent
// does nothing and is only reached from a branch this app never runs.
package stark.common.basic.event.usersys;

import android.app.Activity;

public class UserSysEventProxy {
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /** Does nothing; callback is never called. */
    public void payEvent(Activity activity, Object callback) {
    }
}
