package com.valtaza.piano.lib.widget;

/**
 * Told by PianoSongPlayer when its keyboard scrolled by itself, with the new scroll ratio 0..1.
 */
public interface KeyBoardListener {
    void onPianoMove(float ratio);
}
