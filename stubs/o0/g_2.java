// Stand-in for Kotlin's obfuscated Intrinsics; only dead code (coroutine.context, an ActionTask branch) calls it.
package o0;

public final class g_2 {
    /** Rejects a null parameter. */
    public static void f(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void k() {
        throw new NullPointerException();
    }
}
