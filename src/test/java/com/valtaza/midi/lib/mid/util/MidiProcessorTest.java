/*
 * Plays MidiFileTest's format-one file through a MidiProcessor on Robolectric's main looper, whose
 * clock is advanced by hand. Every listener call is written as a string into one shared list, so
 * the order across listeners is checked too. The first test covers event times across the tempo
 * change, stopping, resuming, finishing and reset. The second stops the processor from inside a
 * callback.
 */
package com.valtaza.midi.lib.mid.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.mid.MidiFileTest;
import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MidiProcessorTest {

    private final List<String> heard = new ArrayList<>();

    /** Writes down what it is told: "start true", "+60@0ms", "-60@2000ms", "stop false" ... */
    private class Recorder implements MidiEventListener {
        final String tag;

        Recorder(String tag) {
            this.tag = tag;
        }

        public void onStart(boolean fromBeginning) {
            heard.add(tag + "start " + fromBeginning);
        }

        /**
         * Anything that is not a NoteOn is cast and written as a NoteOff. The ms value is the song
         * position the processor reports, not the looper's clock, which has run on further by
         * then.
         */
        public void onEvent(MidiEvent e, long ms) {
            heard.add(tag + (e instanceof NoteOn ? "+" + ((NoteOn) e).getNoteValue() : "-" + ((NoteOff) e).getNoteValue()) + "@" + ms + "ms");
        }

        public void onStop(boolean finished) {
            heard.add(tag + "stop " + finished);
        }
    }

    private static void play(long ms) {
        // Advances the paused main looper's clock by ms and runs every task that falls due; this
        // is what drives the processor's timing here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MidiProcessor processor() throws Exception {
        return new MidiProcessor(new MidiFile(new ByteArrayInputStream(MidiFileTest.FORMAT_ONE)));
    }

    @Test
    public void playsInTimeThroughTempoChangesAndPausesResumesRewinds() throws Exception {
        MidiProcessor processor = processor();
        processor.registerEventListener(new Recorder(""), MidiEvent.class);
        // This listener only gets NoteOff events, yet it also receives start and stop calls, each
        // right after the first listener's.
        processor.registerEventListener(new Recorder("off "), NoteOff.class);

        processor.start();
        play(0);
        assertEquals(List.of("start true", "off start true", "+60@0ms"), heard);
        heard.clear();
        // Tick 192 at 96 ticks a quarter and 120 bpm is 2 quarters of 500 ms, so +67 is due at
        // 1000 ms: nothing comes at 999, and it arrives with the next 1 ms.
        play(999);
        assertEquals(List.of(), heard);
        play(1);
        processor.stop();
        // While stopped, the clock can run on without anything playing, and the next start reports
        // fromBeginning false.
        play(5000);
        assertEquals(List.of("+67@1000ms", "stop false", "off stop false"), heard);
        heard.clear();

        // Resumed: the tick-384 events come 1000 ms later, the last one 4 quarters of 1 s after them.
        processor.start();
        play(1000);
        assertEquals(List.of("start false", "off start false", "-60@2000ms", "off -60@2000ms", "+62@2000ms",
                "-67@2000ms", "off -67@2000ms"), heard);
        heard.clear();
        // Tick 768 lies 384 ticks, or 4 quarters at 60 bpm, after tick 384: 2000 + 4000 = 6000 ms,
        // followed by stop true because the song ended.
        play(3999);
        assertEquals(List.of(), heard);
        play(1);
        assertEquals(List.of("-62@6000ms", "off -62@6000ms", "stop true", "off stop true"), heard);
        heard.clear();
        // Starting a finished song produces no calls; the reset below is what lets the next start
        // begin again at tick 0.
        processor.start();
        assertEquals(List.of(), heard);

        processor.reset();
        processor.start();
        play(0);
        assertEquals(List.of("start true", "off start true", "+60@0ms"), heard);
    }

    @Test
    public void stopFromInsideACallbackHoldsTheRestOfThatTick() throws Exception {
        MidiProcessor processor = processor();
        processor.registerEventListener(new Recorder("") {
            @Override
            public void onEvent(MidiEvent event, long ms) {
                super.onEvent(event, ms);
                if (event instanceof NoteOff) {
                    // Stopping at -60@2000ms holds back +62 and -67, which share tick 384, for the
                    // next start; -67 is itself a NoteOff, so that start stops again.
                    processor.stop();
                }
            }
        }, MidiEvent.class);
        processor.start();
        play(2000);
        assertEquals(List.of("start true", "+60@0ms", "+67@1000ms", "-60@2000ms", "stop false"), heard);
        heard.clear();
        processor.start();
        play(0);
        assertEquals(List.of("start false", "+62@2000ms", "-67@2000ms", "stop false"), heard);
    }
}
