// Stand-in for Lottie's obfuscated LottieTask; only a dead DispatchRunnable branch uses it.
package f;

import java.util.ArrayList;

public final class D {
    /** Success listeners. */
    public final ArrayList<z_2> a = new ArrayList<>();
    /** Failure listeners. */
    public final ArrayList<z_2> b = new ArrayList<>();
    public B_2 d;
}
