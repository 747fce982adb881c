package app.ui.clicks;

/**
 * The beat-train screen's callback, as BeatTrainActivityHolder implements it.
 */
public interface BeatTrainCallback {
}
