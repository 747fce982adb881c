// Stand-in for Kotlin's obfuscated CoroutineContext.Element defaults; only the dead coroutine.context code calls it.
package A;

import coroutine.context.ContextFolder;
import coroutine.context.CoroutineContext;
import coroutine.context.CoroutineContextElement;
import coroutine.context.CoroutineContextKey;
import coroutine.context.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

public final class a {
    /** The element without the key: empty if it is the element's own key. */
    public static CoroutineContext E(CoroutineContextElement element, CoroutineContextKey key) {
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.instance : element;
    }

    /** The element plus a context, folded in with ContextFolder.PLUS. */
    public static CoroutineContext L(CoroutineContextElement element, CoroutineContext context) {
        return context == EmptyCoroutineContext.instance ? element : context.<CoroutineContext>fold(element, ContextFolder.PLUS);
    }
}
