// Stand-in for the stark app framework's ad/statistics proxy: shows no ad and reports nothing; the
// containers stay empty.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Does nothing: no ad is loaded into container. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Does nothing: no ad is loaded into container. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
