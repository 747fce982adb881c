/*
 * Single shared key that the fold uses to find and remove the interceptor in a context.
 */
package coroutine.context;

public final class ContinuationInterceptorKey implements CoroutineContextKey {
    public static final ContinuationInterceptorKey instance = new ContinuationInterceptorKey();
}
