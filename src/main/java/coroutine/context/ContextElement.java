/*
 * Implements a context element that acts as a context holding only itself, keyed by the key given
 * at construction. fold applies the operation once, with the initial value and this element. get
 * returns this element only when the key is equal to its own. minusKey and plus pass this element
 * and the argument to A.a.E and A.a.L.
 */
package coroutine.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElement implements CoroutineContextElement {
    private final CoroutineContextKey key;

    public ContextElement(CoroutineContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return (R) operation.invoke(initial, this);
    }

    @Override
    public CoroutineContextElement get(CoroutineContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The areEqual check compares keys by equality, not identity, and a null own key matches
        // nothing here.
        if (Intrinsics.areEqual(getKey(), key)) {
            return this;
        }
        return null;
    }

    @Override
    public CoroutineContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContextKey key) {
        return A.a.E(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        return A.a.L(this, coroutineContext);
    }
}
