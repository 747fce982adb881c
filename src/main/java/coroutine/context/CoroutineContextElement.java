package coroutine.context;

/**
 * An element of a coroutine context: a context holding one entry under its own key.
 */
public interface CoroutineContextElement extends CoroutineContext {
    CoroutineContextKey getKey();
}
