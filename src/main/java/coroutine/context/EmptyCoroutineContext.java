package coroutine.context;

import java.io.Serializable;

import n0.p_2;

/**
 * ContextFolder tests for emptiness with == against instance, so this singleton is the only empty
 * context it recognises.
 */
public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext instance = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object obj, p_2 operation) {
        return obj;
    }

    @Override
    public final PianoMoveListener get(PianoMode key) {
        o0.g_2.f(key, "key");
        return null;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final CoroutineContext minusKey(PianoMode key) {
        o0.g_2.f(key, "key");
        return this;
    }

    /**
     * Adding anything to the empty context returns the other context unchanged.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        o0.g_2.f(context, "context");
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
