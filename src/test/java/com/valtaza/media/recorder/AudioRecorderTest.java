/*
 * Drives the shared recorder under Robolectric, where the main looper's fake clock sets the take's
 * duration while the file bytes are polled in real time. Each test starts from a released recorder
 * with only its own two listeners, which log mode and state changes into one list so their order
 * can be checked. The first test checks the WAV header and data length. The second checks the
 * minimum-duration checks on either side of their limit, and that release ends the take.
 */
package com.valtaza.media.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one recorder: its take, its minimum and what both listener kinds are told. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    /**
     * Recorder.getInstance returns one shared AudioRecorder, so its state carries across tests
     * unless it is reset.
     */
    private final AudioRecorder recorder = Recorder.getInstance();
    private final List<String> told = new ArrayList<>();
    private final RecorderModeListener modes = mode -> told.add("mode " + mode);
    private final RecorderListener states = state -> told.add("state " + state);

    /**
     * Screens that earlier tests of this run left open still listen to the one recorder (an endless record
     * animation among them, which a paused looper would never finish): forget them.
     */
    public static void forgetListeners() throws ReflectiveOperationException {
        for (String name : new String[]{"mModeListeners", "mStateListeners"}) {
            Field field = AudioRecorder.class.getDeclaredField(name);
            field.setAccessible(true);
            ((List<?>) field.get(Recorder.getInstance())).clear();
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        forgetListeners();
        recorder.release();
        recorder.addListener(modes);
        recorder.addListener(states);
        // The log is cleared last, so notifications from the release and listener setup above are
        // not counted.
        told.clear();
    }

    @After
    public void tearDown() {
        recorder.removeListener(modes);
        recorder.removeListener(states);
        // Releasing again leaves the shared recorder idle for the next test.
        recorder.release();
    }

    @Test
    public void takeIsA16BitMonoWavOfItsLengthInTheListedFolder() throws Exception {
        recorder.start();
        assertEquals(List.of("mode RECORDING", "state RECORDING"), told);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        File file = new File(recorder.filePath);
        // At 16-bit mono and 44100 Hz, 1500 ms gives 66150 samples, which is 132300 bytes.
        int expected = 1500 * 44100 / 1000 * 2;
        // Polls for up to 5 s of real time until the file holds the 44-byte header plus that data.
        for (long end = System.currentTimeMillis() + 5000; file.length() < 44 + expected && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        recorder.stop();
        assertEquals(List.of("mode RECORDING", "state RECORDING", "mode IDLE", "state IDLE"), told);
        // The duration follows the looper's fake 1500 ms, not the real time spent polling.
        assertEquals(1500, recorder.getDuration());
        assertEquals(RecorderManager.getInstance().getRecordDir(), file.getParent());

        byte[] bytes = Files.readAllBytes(file.toPath());
        ByteBuffer wav = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        assertEquals("WAVEfmt ", new String(bytes, 8, 8, "US-ASCII"));
        assertEquals("data", new String(bytes, 36, 4, "US-ASCII"));
        // RIFF size, PCM, mono, 44.1 kHz, 16 bits
        assertEquals(List.of(bytes.length - 8, 1, 1, 44100, 16),
                List.of(wav.getInt(4), (int) wav.getShort(20), (int) wav.getShort(22), wav.getInt(24), (int) wav.getShort(34)));
        // With 132300 data bytes the file is 132344 bytes long, and the RIFF size field is 132336.
        assertEquals(expected, wav.getInt(40));
        assertEquals(44 + expected, bytes.length);
    }

    @Test
    public void minimumIsReachedAtItsLengthAndReleaseEndsTheTake() {
        // Both minimum fields are set, since the two checks below are asserted together against
        // one 3000 ms limit.
        recorder.minDuration = 3000;
        recorder.minDurationMs = 3000L;
        recorder.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertFalse(recorder.isOverMinDuration());
        assertFalse(recorder.reachedMinDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(recorder.isOverMinDuration());
        assertTrue(recorder.reachedMinDuration());
        recorder.release();
        assertEquals(RecorderMode.IDLE, recorder.state);
        assertEquals(List.of("mode RECORDING", "state RECORDING", "mode IDLE", "state IDLE"), told);
        // The released take still has at least its 44-byte header.
        assertTrue(new File(recorder.filePath).length() >= 44);
    }
}
