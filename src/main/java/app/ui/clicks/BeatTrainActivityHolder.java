/*
 * Keeps a reference to a DefBeatTrainActivity and serves as both BeatTrainListener and
 * BeatTrainCallback, but declares no methods of its own.
 */
package app.ui.clicks;

import com.valtaza.beat.lib.core.BeatTrainListener;
import com.valtaza.beat.lib.ui.DefBeatTrainActivity;

public final class BeatTrainActivityHolder implements BeatTrainListener, BeatTrainCallback {
    public final DefBeatTrainActivity activity;

    public BeatTrainActivityHolder(DefBeatTrainActivity defBeatTrainActivity) {
        this.activity = defBeatTrainActivity;
    }
}
