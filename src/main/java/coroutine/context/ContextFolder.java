/*
 * Provides two fold operations over context elements, chosen by mode. Mode 0 joins element
 * strings. Any other mode merges one element into an accumulated context. The merge first drops
 * any element with the same key. It then rebuilds the result so that a continuation interceptor,
 * if the context holds one, is attached last. Both shared instances pass arity 2, matching the two
 * arguments that invoke takes.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextFolder extends Lambda implements Function2 {
    // Joins the elements' string forms with ", "
    public static final ContextFolder JOIN_TO_STRING = new ContextFolder(2, 0);
    // Adds an element to a context, keeping the interceptor outermost
    public static final ContextFolder PLUS = new ContextFolder(2, 1);
    /**
     * Only mode 0 is tested, so every other value, not just 1, selects the merge branch.
     */
    public final int mode;

    public ContextFolder(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object acc, Object next) {
        switch (mode) {
            case 0:
                String joined = (String) acc;
                CoroutineContextElement element = (CoroutineContextElement) next;
                Intrinsics.checkNotNullParameter(joined, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // The first element opens the string without a separator, so elements a then b
                // give "a, b".
                if (joined.length() == 0) {
                    return element.toString();
                }
                return joined + ", " + element;
            default:
                CoroutineContext context = (CoroutineContext) acc;
                CoroutineContextElement added = (CoroutineContextElement) next;
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(added, "element");
                // Removing the added element's key first makes a later element replace an earlier
                // one with the same key instead of sitting beside it.
                CoroutineContext rest = context.minusKey(added.getKey());
                // If nothing else remains, the added element alone is the result, with no
                // wrapping.
                if (rest == EmptyCoroutineContext.instance) {
                    return added;
                }
                ContinuationInterceptor interceptor = (ContinuationInterceptor) rest.get(ContinuationInterceptorKey.instance);
                if (interceptor == null) {
                    return new CombinedContext(rest, added);
                }
                // For example, with acc holding x and interceptor I, adding y gives rest (x, I),
                // restWithoutInterceptor x, and the result is ((x, y), I).
                CoroutineContext restWithoutInterceptor = rest.minusKey(ContinuationInterceptorKey.instance);
                if (restWithoutInterceptor == EmptyCoroutineContext.instance) {
                    return new CombinedContext(added, interceptor);
                }
                return new CombinedContext(new CombinedContext(restWithoutInterceptor, added), interceptor);
        }
    }
}
