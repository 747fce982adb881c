// Stand-in for OkHttp's obfuscated HTTP/2 connection; only a dead ActionTask branch (the ping) uses it.
package G0;

public abstract class n_2 {
    /** Connection name. */
    public String c_3;

    /** Writes a ping frame. */
    public abstract void l(boolean reply, int payload1, int payload2);
}
