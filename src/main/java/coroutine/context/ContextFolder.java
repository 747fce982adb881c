package coroutine.context;

import n0.p_2;

public final class ContextFolder extends o0.h_2 implements p_2 {
    // Joins the elements' string forms with ", "
    public static final ContextFolder JOIN_TO_STRING = new ContextFolder(2, 0);
    // Adds an element to a context, keeping the interceptor outermost
    public static final ContextFolder PLUS = new ContextFolder(2, 1);
    public final int mode;

    public ContextFolder(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 joins strings; every other mode value runs the plus folding.
        switch (mode) {
            case 0:
                String str = (String) obj;
                PianoMoveListener pianoMoveListener = (PianoMoveListener) obj2;
                o0.g_2.f(str, "acc");
                o0.g_2.f(pianoMoveListener, "element");
                // The first element gets no leading separator: "" then A gives "A", then adding B
                // gives "A, B".
                if (str.length() == 0) {
                    return pianoMoveListener.toString();
                }
                return str + ", " + pianoMoveListener;
            default:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                PianoMoveListener pianoMoveListener2 = (PianoMoveListener) obj2;
                o0.g_2.f(coroutineContext, "acc");
                o0.g_2.f(pianoMoveListener2, "element");
                // Dropping the element's key first makes the new element replace an older one with
                // the same key.
                CoroutineContext minusKey = coroutineContext.minusKey(pianoMoveListener2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.instance;
                if (minusKey == emptyCoroutineContext) {
                    return pianoMoveListener2;
                }
                ContinuationInterceptorKey continuationInterceptorKey = ContinuationInterceptorKey.instance;
                // A remaining interceptor is taken out and re-added last so it stays outermost;
                // for example, acc [A, I] plus B gives [[A, B], I].
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(continuationInterceptorKey);
                if (continuationInterceptor == null) {
                    return new CombinedContext(minusKey, pianoMoveListener2);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(continuationInterceptorKey);
                if (minusKey2 == emptyCoroutineContext) {
                    return new CombinedContext(pianoMoveListener2, continuationInterceptor);
                }
                return new CombinedContext(new CombinedContext(minusKey2, pianoMoveListener2), continuationInterceptor);
        }
    }
}
