/*
 * Context element type that can intercept a continuation and release one it intercepted.
 */
package coroutine.context;

public interface ContinuationInterceptor extends CoroutineContextElement {
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
