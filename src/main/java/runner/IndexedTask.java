package runner;

/**
 * The follow-up that a beat-train step (ActionTask kind 17) posts for the item at index.
 */
public final class IndexedTask implements Runnable {
    public final int index;
    public final int kind;
    public final Runnable owner;

    public IndexedTask(int index, int kind, Runnable owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
