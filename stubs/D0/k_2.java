// Stand-in for OkHttp's obfuscated pooled connection; only a dead ActionTask branch uses it.
package D0;

import java.net.Socket;

public abstract class k_2 {
    /** When the connection became idle, in nanoseconds. */
    public long o;

    public abstract Socket socket();
}
