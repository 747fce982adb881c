// Stand-in for Kotlin's obfuscated Function2; only the dead coroutine.context code uses it.
package n0;

public interface p_2 {
    Object invoke(Object first, Object second);
}
