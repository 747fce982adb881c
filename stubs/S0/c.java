// Stand-in for the vivo OAID SDK's obfuscated id manager with its statistics counters; only a dead ActionTask
// branch uses it.
package S0;

public final class c {
    public static int l, m, n, o, p, q, r, s, t, u, v, w;
    public static a k;

    /** One statistics entry from four counters. */
    public static String a(c manager, int first, int second, int third, int fourth) {
        return first + "," + second + "," + third + "," + fourth;
    }
}
