package coroutine.context;

/**
 * ContextFolder keeps any element found under ContinuationInterceptorKey outermost when contexts
 * are added.
 */
public interface ContinuationInterceptor extends PianoMoveListener {
    ProgressChangeListener interceptContinuation(ProgressChangeListener continuation);

    void releaseInterceptedContinuation(ProgressChangeListener continuation);
}
