package record;

/**
 * Listener type of CleanDialog; it calls nothing on it and reads the owning screen from the
 * CollectionCleanCallback that implements it.
 */
public interface CleanListener {
}
