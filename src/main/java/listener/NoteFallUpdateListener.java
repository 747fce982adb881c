package listener;

/** TimbreDialog's listener: the dialog casts it to the class that carries its screen. */
public interface NoteFallUpdateListener {
}
