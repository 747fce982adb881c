package com.valtaza.piano.lib.widget;

/**
 * Told by PianoSongPlayer each time it has built its keyboard.
 */
public interface AddPianoListener {
    void onPianoAdded(PianoKeyBoard pianoKeyBoard);
}
