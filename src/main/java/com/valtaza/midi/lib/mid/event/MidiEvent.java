package com.valtaza.midi.lib.mid.event;

/**
 * An event of a MIDI track at an absolute tick (ticks counted from the start of its track).
 */
public abstract class MidiEvent {

    private final long tick;

    protected MidiEvent(long tick) {
        this.tick = tick;
    }

    public long getTick() {
        return tick;
    }
}
