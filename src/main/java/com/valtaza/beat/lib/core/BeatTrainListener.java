package com.valtaza.beat.lib.core;

/** Callback of the beat-train screen, which this app does not show (BeatTrainActivityHolder). */
public interface BeatTrainListener {
}
