/*
 * Runs the song trainer in both modes with two served songs. open() calls
 * PianoSongTrainActivity.start on the application, and started() builds the activity from the
 * intent that call recorded, then gives it 100 ms. The tests move time with idle and answer the
 * end-of-song dialog. Each mode switch is followed the same way: the old screen finishes and its
 * recorded intent goes back through started().
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.valtaza.midi.lib.mid.MidiFileTest;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.piano.lib.databinding.ActivityPianoSongTrainBinding;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.PianoKeyBoardTest;
import com.valtaza.piano.lib.widget.SoundManager;
import com.valtaza.piano.lib.widget.TrainMode;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The song trainer as a song-list row opens it. Song a: keys 60, 64, 67 from 500, 1000, 1500 ms; notes fall 2 s. */
public class PianoSongTrainActivityTest extends FreePlay {
    private List<MidFileBean> mSongs;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true); // frames come as the clock goes, so notes fall in time
        SoundManager.getInstance().release(); // a pool from an earlier test knows its samples by that test's paths
        // The progress maxima asserted later, 6 for a and 4 for b, are twice these note counts.
        mSongs = List.of(song("a", MidiFileTest.melody(60, 64, 67)), song("b", MidiFileTest.melody(62, 65)));
    }

    @Test
    public void appreciateLetsNotesFallAndSoundThenOffersReplayOrPractice() {
        PianoSongTrainActivity activity = open(TrainMode.APPRECIATE).get();
        ActivityPianoSongTrainBinding b = activity.mDataBinding;
        assertEquals("a", b.tvSongName.getText().toString());
        // The label names the other mode, the one a tap on it switches to.
        assertEquals("练习模式", b.tvTrainMode.getText().toString());
        assertEquals(6, b.progressBar.getMax());
        // With setup's 100 ms, 1.3 s have passed, so the first note, due from 500 ms, is already
        // falling.
        idle(1200);
        assertFalse(b.trainPianoView.noteFallList.isEmpty());
        idle(2000);
        assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasPathPlayed(
                new File(activity.getFilesDir(), "piano/60.wav").getPath()));
        // By 5.8 s the last note (from 1500 ms, falling 2 s) is well past, so progress is full and
        // the replay-or-practice question shows.
        idle(2500);
        assertEquals(6, b.progressBar.getProgress());
        assertEquals("再听一遍，还是去练习？", message());

        // Negative means listen again: the song restarts from zero progress.
        answer(Dialog.BUTTON_NEGATIVE);
        assertEquals(0, b.progressBar.getProgress());
        idle(5700);
        // Positive means practise: this screen finishes and its recorded intent opens a PRACTICE
        // trainer.
        answer(Dialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(TrainMode.PRACTICE, started(shadowOf(activity).getNextStartedActivity()).get().mDataBinding.trainPianoView.getMode());
    }

    @Test
    public void practiceWithPlusMinusAndBarScoresAHitOffersTheNextSongSwitchesModeAndGoesBack() throws Exception {
        ActivityController<PianoSongTrainActivity> controller = open(TrainMode.PRACTICE);
        ActivityPianoSongTrainBinding b = controller.get().mDataBinding;
        assertEquals("欣赏模式", b.tvTrainMode.getText().toString());
        PianoKeyBoard keys = b.trainPianoView.getPianoKeyBoard();
        // Plus shows one more key, so 21 means 20 were shown; two minus clicks then give 19.
        b.ivAddKey.performClick();
        assertEquals(21, keys.getKeyCount());
        b.ivReduceKey.performClick();
        b.ivReduceKey.performClick();
        assertEquals(19, keys.getKeyCount());
        // A tap at the bar's right end scrolls fully right, where xOffset is the width minus the
        // content width.
        tap(b.keyScrollBar, b.keyScrollBar.getWidth(), 1);
        assertEquals(keys.getKeyBoardWidth() - keys.getKeyBoardContentWidth(), keys.getxOffset(), 0.01);
        idle(500); // key 60 is far to the left: the keyboard goes there, the bar follows
        RectF thumb = PianoKeyBoardTest.assertThumbFollows(keys, b.keyScrollBar);
        // The thumb's width is the shown share of the 52 white keys: a 520 px bar would give 19 /
        // 52 × 520 = 190 px.
        assertEquals(19 / 52f * b.keyScrollBar.getWidth(), thumb.width(), 0.5);

        // At about 2.4 s all three notes are falling and none has landed yet.
        idle(1800);
        assertEquals(3, b.trainPianoView.noteFallList.size());
        press(keys, 60);
        assertEquals(2, b.trainPianoView.noteFallList.size());
        int score = b.trainPianoView.getScore();
        assertTrue(score > 0);
        idle(1800);
        // The message carries the score read right after the hit, so the two unplayed notes added
        // nothing.
        assertEquals("真棒！本次得分：" + score + "分", message());
        // After practice, the positive answer loads the next song, b.
        answer(Dialog.BUTTON_POSITIVE);
        assertEquals("b", b.tvSongName.getText().toString());
        assertEquals(4, b.progressBar.getMax());

        b.tvTrainMode.performClick();
        assertTrue(controller.get().isFinishing());
        ActivityController<PianoSongTrainActivity> listen = started(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().stop().destroy();
        assertEquals(TrainMode.APPRECIATE, listen.get().mDataBinding.trainPianoView.getMode());
        listen.get().mDataBinding.ivBack.performClick();
        assertTrue(listen.get().isFinishing());
    }

    private ActivityController<PianoSongTrainActivity> open(TrainMode mode) {
        PianoSongTrainActivity.start(RuntimeEnvironment.getApplication(), mSongs, 0, mode);
        return started(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static ActivityController<PianoSongTrainActivity> started(Intent intent) {
        ActivityController<PianoSongTrainActivity> controller = Robolectric.buildActivity(PianoSongTrainActivity.class, intent).setup();
        idle(100); // the first frames lay out the player, which then adds its keyboard
        return controller;
    }

    private static MidFileBean song(String name, byte[] bytes) {
        MidFileBean bean = new MidFileBean();
        bean.setFileName(name);
        bean.setFileUriStr(serve(name + ".mid", bytes).toString());
        return bean;
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void press(PianoKeyBoard keys, int code) {
        // Screen x is content x plus xOffset, so a centre of 2350 at offset -2000 gives 350. A y 2
        // px above the bottom lies below the black keys.
        tap(keys, keys.getKeyByKeycode(code).bounds.centerX() + keys.getxOffset(), keys.getHeight() - 2);
    }
}
