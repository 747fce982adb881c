// Stand-in for Kotlin's obfuscated CoroutineContext.Element defaults; only the dead coroutine.context code calls it.
package A;

import coroutine.context.ContextFolder;
import coroutine.context.CoroutineContext;
import coroutine.context.EmptyCoroutineContext;
import coroutine.context.PianoMode;
import coroutine.context.PianoMoveListener;

public final class a {
    /** The element without the key: empty if it is the element's own key. */
    public static CoroutineContext E(PianoMoveListener element, PianoMode key) {
        return o0.g_2.a(element.getKey(), key) ? EmptyCoroutineContext.instance : element;
    }

    /** The element plus a context, folded in with ContextFolder.PLUS. */
    public static CoroutineContext L(PianoMoveListener element, CoroutineContext context) {
        return context == EmptyCoroutineContext.instance ? element : context.<CoroutineContext>fold(element, ContextFolder.PLUS);
    }
}
