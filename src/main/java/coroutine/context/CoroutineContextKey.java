package coroutine.context;

/**
 * The key of a coroutine context element.
 */
public interface CoroutineContextKey {
}
