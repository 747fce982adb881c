package com.valtaza.midi.lib.mid.util;

import com.valtaza.midi.lib.mid.event.MidiEvent;

/**
 * Told by {@link MidiProcessor}, on the main thread, when playback starts, for each event when it
 * is due (ms since the start of the song) and when playback stops.
 */
public interface MidiEventListener {

    void onStart(boolean fromBeginning);

    void onEvent(MidiEvent event, long ms);

    void onStop(boolean finished);
}
