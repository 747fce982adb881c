package coroutine.context;

import n0.p_2;

/**
 * The contexts shown here answer get with null when no element has the key.
 */
public interface CoroutineContext {
    <R> R fold(R initial, p_2 operation);

    PianoMoveListener get(PianoMode key);

    CoroutineContext minusKey(PianoMode key);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
