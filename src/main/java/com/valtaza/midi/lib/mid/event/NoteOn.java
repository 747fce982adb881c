package com.valtaza.midi.lib.mid.event;

/**
 * A key pressed (status 9n with a velocity above 0; velocity 0 is read as {@link NoteOff}).
 */
public class NoteOn extends MidiEvent {

    private final int noteValue;

    public NoteOn(long tick, int noteValue) {
        super(tick);
        this.noteValue = noteValue;
    }

    public int getNoteValue() {
        return noteValue;
    }
}
