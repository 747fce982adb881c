// Stand-in for an obfuscated helper of the GroMore Kuaishou adapter; only the dead NamedTask calls it.
package B;

import android.content.Context;

public final class h0_2 {
    public static void b(Context context, String name) {
    }
}
