package com.valtaza.piano.lib.widget;

/**
 * Song finished (PianoSongPlayer keeps no such listener yet).
 */
public interface FinishListener {
    void onFinish();
}
