package coroutine.context;

/**
 * A continuation, as a ContinuationInterceptor wraps it.
 */
public interface Continuation {
}
