package coroutine.context;

import n0.p_2;

/**
 * An element is itself a context holding just this one entry, so get matches only its own key and
 * fold applies the operation exactly once.
 */
public abstract class ContextElement implements PianoMoveListener {
    private final PianoMode key;

    public ContextElement(PianoMode pianoMode) {
        this.key = pianoMode;
    }

    @Override
    public <R> R fold(R initial, p_2 operation) {
        o0.g_2.f(operation, "operation");
        return (R) operation.invoke(initial, this);
    }

    @Override
    public PianoMoveListener get(PianoMode key) {
        o0.g_2.f(key, "key");
        // Any other key yields null, as a context without that element would.
        if (o0.g_2.a(getKey(), key)) {
            return this;
        }
        return null;
    }

    @Override
    public PianoMode getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(PianoMode key) {
        return A.a.E(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        o0.g_2.f(coroutineContext, "context");
        return A.a.L(this, coroutineContext);
    }
}
