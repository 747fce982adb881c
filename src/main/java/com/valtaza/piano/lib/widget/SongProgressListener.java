package com.valtaza.piano.lib.widget;

/**
 * Told by PianoSeekBar where the user dragged its thumb, as a ratio 0..1.
 */
public interface SongProgressListener {
    void onProgressChanged(float ratio);
}
