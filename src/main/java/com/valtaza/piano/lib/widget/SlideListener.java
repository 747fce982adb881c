package com.valtaza.piano.lib.widget;

/**
 * A slide to a position given as a ratio 0..1 (same method as SongProgressListener).
 */
public interface SlideListener {
    void onProgressChanged(float ratio);
}
