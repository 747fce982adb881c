/*
 * Holds a context as a left-leaning chain: each node pairs a left context with one element, and
 * every operation recurses into left.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;

/**
 * A context made of a left context and one more element, as ContextFolder builds it.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final CoroutineContextElement element;

    public CombinedContext(CoroutineContext left, CoroutineContextElement element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        // Folds left before element, so the leftmost element is passed to operation first.
        return (R) operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        // The element here is asked before left, so it shadows a left entry under the same key.
        CoroutineContextElement found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // An unchanged left keeps this same node; a left emptied by the removal leaves just the
        // element as the context.
        if (newLeft == left) {
            return this;
        }
        return newLeft == EmptyCoroutineContext.instance ? element : new CombinedContext(newLeft, element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return context == EmptyCoroutineContext.instance ? this : context.<CoroutineContext>fold(this, ContextFolder.PLUS);
    }
}
