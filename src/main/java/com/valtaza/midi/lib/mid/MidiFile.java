package com.valtaza.midi.lib.mid;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

/**
 * A Standard MIDI File (format 0 or 1, ticks per quarter note) read whole from a stream, which is
 * closed afterwards. Keeps the note events of all tracks in tick order and the tempo changes;
 * other events are skipped. A NoteOn of velocity 0 is read as a NoteOff.
 */
public class MidiFile {

    private final int resolution;
    private int trackCount;
    private final List<MidiEvent> noteEvents = new ArrayList<>();
    /** Tick to microseconds per quarter note, from FF 51 meta events. */
    private final TreeMap<Long, Integer> tempoMap = new TreeMap<>();

    private byte[] data;
    private int pos;

    public MidiFile(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            data = out.toByteArray();
        } finally {
            in.close();
        }
        if (readInt(4) != 0x4d546864) { // "MThd"
            throw new IOException("Not a MIDI file");
        }
        int headerEnd = readInt(4) + pos;
        int format = readInt(2);
        int tracks = readInt(2);
        resolution = readInt(2);
        if (format > 1 || resolution <= 0 || resolution >= 0x8000) {
            throw new IOException("Unsupported MIDI format " + format + " / division " + resolution);
        }
        pos = headerEnd;
        while (trackCount < tracks) {
            int type = readInt(4);
            int length = readInt(4);
            if (length < 0 || length > data.length - pos) {
                throw new IOException("Truncated chunk");
            }
            int end = pos + length;
            if (type == 0x4d54726b) { // "MTrk"; other chunks are skipped
                readTrack(end);
                trackCount++;
            }
            pos = end;
        }
        // Stable: events at the same tick keep their track and file order.
        Collections.sort(noteEvents, Comparator.comparingLong(MidiEvent::getTick));
        data = null;
    }

    private void readTrack(int end) throws IOException {
        long tick = 0;
        int status = 0;
        while (pos < end) {
            tick += readVarLen();
            int b = readByte();
            if (b == 0xff) {
                status = 0;
                int type = readByte();
                int length = readVarLen();
                if (type == 0x2f) {
                    return;
                }
                if (type == 0x51 && length == 3) {
                    tempoMap.put(tick, readInt(3));
                } else {
                    skip(length);
                }
            } else if (b == 0xf0 || b == 0xf7) {
                status = 0;
                skip(readVarLen());
            } else {
                if (b >= 0x80) {
                    status = b;
                    b = readByte();
                } else if (status == 0) {
                    throw new IOException("Running status without status at " + pos);
                }
                int kind = status & 0xf0;
                if (kind == 0xc0 || kind == 0xd0) {
                    continue;
                }
                int second = readByte();
                if (kind == 0x90 && second > 0) {
                    noteEvents.add(new NoteOn(tick, b));
                } else if (kind == 0x80 || kind == 0x90) {
                    noteEvents.add(new NoteOff(tick, b));
                }
            }
        }
        if (pos > end) {
            throw new IOException("Event runs past its track");
        }
    }

    private int readByte() throws IOException {
        if (pos >= data.length) {
            throw new IOException("Unexpected end of MIDI data");
        }
        return data[pos++] & 0xff;
    }

    private int readInt(int bytes) throws IOException {
        int value = 0;
        for (int i = 0; i < bytes; i++) {
            value = value << 8 | readByte();
        }
        return value;
    }

    private int readVarLen() throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = readByte();
            value = value << 7 | b & 0x7f;
            if (b < 0x80) {
                return value;
            }
        }
        throw new IOException("Variable-length number too long");
    }

    private void skip(int length) throws IOException {
        if (length > data.length - pos) {
            throw new IOException("Unexpected end of MIDI data");
        }
        pos += length;
    }

    public int getTrackCount() {
        return trackCount;
    }

    /** All NoteOn and NoteOff events of all tracks in tick order: the events a processor plays. */
    public List<MidiEvent> getNoteEvents() {
        return noteEvents;
    }

    /** Ticks per quarter note. */
    public int getResolution() {
        return resolution;
    }

    /** Tick to microseconds per quarter note; empty when the file sets no tempo. */
    public TreeMap<Long, Integer> getTempoMap() {
        return tempoMap;
    }
}
