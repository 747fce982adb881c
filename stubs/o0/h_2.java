// Stand-in for Kotlin's obfuscated Lambda base class; only the dead coroutine.context.ContextFolder extends it.
package o0;

public abstract class h_2 {
    public final int arity;

    public h_2(int arity) {
        this.arity = arity;
    }
}
