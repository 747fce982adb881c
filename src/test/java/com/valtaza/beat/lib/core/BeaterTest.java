/*
 * Checks the metronome's timing under Robolectric's paused main looper. At 120 bpm with three
 * beats a bar, the Beater reports indexes 0, 1, 2 on each 500 ms tick, and BeatSounder plays the
 * accented wood sound on index 0. The singletons are attached to the settings first and detached
 * at the end, so later tests see no extra listeners.
 */
package com.valtaza.beat.lib.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BeaterTest {

    @Test
    public void ticksEachPeriodCountingTheBarWithItsFirstBeatAccented() throws Exception {
        BeatSettingManager settings = BeatSettingManager.getInstance();
        Beater beater = Beater.getInstance();
        BeatSounder sounder = BeatSounder.getInstance();
        settings.addListener(beater);
        settings.addListener(sounder);
        settings.setBeatSoundType(BeatSoundType.WOOD);
        settings.setSoundByHuman(false);
        settings.setBpm(120);
        settings.setBeats(3);
        List<Integer> beats = new ArrayList<>();
        beater.addListener(beats::add);
        sounder.release();

        beater.start();
        // Beat 0 arrives at once. 60000 / 120 gives a 500 ms period, so nothing more comes at 499
        // ms and beat 1 comes at 500.
        idleFor(0);
        assertEquals(Arrays.asList(0), beats);
        idleFor(499);
        assertEquals(Arrays.asList(0), beats);
        idleFor(1);
        assertEquals(Arrays.asList(0, 1), beats);
        idleFor(1000);
        assertEquals(Arrays.asList(0, 1, 2, 0), beats);
        Field field = BeatSounder.class.getDeclaredField("mSoundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(sounder);
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beat");
        // The two index-0 beats used the accent file and beats 1 and 2 the plain one, which makes
        // two plays each.
        assertEquals(2, shadowOf(pool).getPathPlaybacks(new File(dir, "wood_accent.wav").getPath()).size());
        assertEquals(2, shadowOf(pool).getPathPlaybacks(new File(dir, "wood.wav").getPath()).size());

        // A new bar length starts a new bar at the next beat.
        settings.setBeats(2);
        // Ticks at 2000, 2500 and 3000 ms add 0, 1, 0.
        idleFor(1500);
        assertEquals(Arrays.asList(0, 1, 2, 0, 0, 1, 0), beats);
        beater.stop();
        // After stop, two more seconds add no beat.
        idleFor(2000);
        assertEquals(7, beats.size());
        settings.delListener(beater);
        settings.delListener(sounder);
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
