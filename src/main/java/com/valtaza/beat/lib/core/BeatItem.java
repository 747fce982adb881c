package com.valtaza.beat.lib.core;

/** One beat of a BeatTrainView (beat-train screen, which this app does not show; ActionTask 17). */
public class BeatItem {
    public int state;
}
