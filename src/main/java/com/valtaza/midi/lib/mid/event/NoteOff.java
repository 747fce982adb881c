package com.valtaza.midi.lib.mid.event;

/**
 * A key released (status 8n, or 9n with velocity 0).
 */
public class NoteOff extends MidiEvent {

    private final int noteValue;

    public NoteOff(long tick, int noteValue) {
        super(tick);
        this.noteValue = noteValue;
    }

    public int getNoteValue() {
        return noteValue;
    }
}
