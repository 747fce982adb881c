// Stand-in for OkHttp's obfuscated connection pool; only a dead ActionTask branch (the idle cleanup) uses it.
package D0;

import java.util.ArrayDeque;

public abstract class l_2 {
    /** The pooled connections. */
    public final ArrayDeque<k_2> c_3 = new ArrayDeque<>();
    /** Keep-alive time in nanoseconds. */
    public long a;
    /** Most idle connections kept. */
    public int f;
    /** Whether a cleanup is running. */
    public boolean e;

    /** Number of calls still using the connection. */
    public abstract int c(k_2 connection, long now);

    public abstract void b();
}
