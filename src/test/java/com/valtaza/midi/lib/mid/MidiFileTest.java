package com.valtaza.midi.lib.mid;

import static org.junit.Assert.assertEquals;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MidiFileTest {

    /** A Standard MIDI File of the format, ticks per quarter and tracks (each given without its end-of-track). */
    public static byte[] smf(int format, int resolution, int[]... tracks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, 'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, format, 0, tracks.length, resolution >> 8, resolution & 0xff);
        for (int[] track : tracks) {
            int length = track.length + 4;
            write(out, 'M', 'T', 'r', 'k', 0, 0, length >> 8, length & 0xff);
            write(out, track);
            write(out, 0, 0xff, 0x2f, 0);
        }
        return out.toByteArray();
    }

    /**
     * Format 0, 96 ticks a quarter at 120 bpm: note i from (i + 1) * 500 ms, lasting 479 ms. Like the
     * built-in songs it begins with a rest.
     */
    public static byte[] melody(int... notes) {
        int[] track = new int[notes.length * 8];
        for (int i = 0; i < notes.length; i++) {
            int[] on = {i == 0 ? 96 : 4, 0x90, notes[i], 100, 92, 0x80, notes[i], 64};
            System.arraycopy(on, 0, track, i * 8, 8);
        }
        return smf(0, 96, track);
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    static MidiFile read(byte[] bytes) throws IOException {
        return new MidiFile(new ByteArrayInputStream(bytes));
    }

    /** "+60@0" for a NoteOn of key 60 at tick 0, "-60@96" for its NoteOff. */
    static List<String> notes(MidiFile file) {
        List<String> list = new ArrayList<>();
        for (MidiEvent e : file.getNoteEvents()) {
            list.add(e instanceof NoteOn ? "+" + ((NoteOn) e).getNoteValue() + "@" + e.getTick()
                    : "-" + ((NoteOff) e).getNoteValue() + "@" + e.getTick());
        }
        return list;
    }

    @Test
    public void formatZeroReadsRunningStatusAndVelocityZeroAsNoteOff() throws IOException {
        MidiFile file = read(smf(0, 96,
                new int[]{0, 0xff, 0x51, 3, 0x07, 0xa1, 0x20,
                        0, 0x90, 60, 100,
                        0x60, 60, 0,                  // running status, velocity 0: note off at 96
                        0, 64, 90,                    // running status: note on at 96
                        0, 0xc0, 5,                   // program change: one data byte
                        0, 0xf0, 3, 1, 2, 0xf7,       // sysex skipped
                        0x81, 0x40, 0xb0, 7, 100,     // controller at 288
                        0, 0x90, 64, 0}));            // note off at 288
        assertEquals(1, file.getTrackCount());
        assertEquals(96, file.getResolution());
        assertEquals(List.of("+60@0", "-60@96", "+64@96", "-64@288"), notes(file));
    }

    /** Format 1: a tempo track (120 bpm, from tick 384 60 bpm) and two note tracks. */
    public static final byte[] FORMAT_ONE = smf(1, 96,
            new int[]{0, 0xff, 0x51, 3, 0x07, 0xa1, 0x20, 0x83, 0x00, 0xff, 0x51, 3, 0x0f, 0x42, 0x40},
            new int[]{0, 0xff, 0x03, 2, 'p', 'f', 0, 0x90, 60, 100, 0x83, 0x00, 0x80, 60, 64, 0, 0x90, 62, 80,
                    0x83, 0x00, 0x80, 62, 0},
            new int[]{0x81, 0x40, 0x91, 67, 100, 0x81, 0x40, 67, 0});

    @Test
    public void formatOneMergesTracksInTickOrder() throws IOException {
        MidiFile file = read(FORMAT_ONE);
        assertEquals(3, file.getTrackCount());
        assertEquals(List.of("+60@0", "+67@192", "-60@384", "+62@384", "-67@384", "-62@768"), notes(file));
        assertEquals(2, file.getTempoMap().size());
    }
}
