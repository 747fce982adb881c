package com.valtaza.beat.lib.core;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.util.List;

/**
 * View of the beat-train screen, which this app does not show; only what ActionTask 17 reads.
 */
public class BeatTrainView extends View {
    public Train train;
    public int playIndex;
    public List<BeatItem> beatItems;
    public int activeState;
    public Handler handler;
    public boolean isPlaying;

    public BeatTrainView(Context context) {
        super(context);
    }

    public static long getPlayInterval(BeatTrainView view) {
        return Beater.getInstance().getBeatPeriod();
    }

    /** A train: the indexes of the beat items to play in turn. */
    public static class Train {
        public List<Integer> data;
    }
}
