package record;

/** MoreDialog's listener: the dialog casts it to the class that carries its screen. */
public interface MoreListener {
}
