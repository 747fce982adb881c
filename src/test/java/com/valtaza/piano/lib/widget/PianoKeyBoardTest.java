/*
 * Tests PianoKeyBoard on its own, with the test class as the key listener that logs down and up
 * codes into heard in call order. setUp resets and re-initialises the shared SoundManager, then
 * lays a new keyboard out at 1200 × 300. That gives 5200 px of content for 52 white keys, so
 * scrolling spans 0 to -4000. touch() sends multi-finger events to the keyboard, and sounds are
 * checked on the shadow SoundPool by the path files/piano/<code>.wav. assertThumbFollows is shared
 * with the song trainer test.
 */
package com.valtaza.piano.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Key geometry and touch rules of a 1200 x 300 px keyboard showing 12 white keys (100 px each). */
@RunWith(RobolectricTestRunner.class)
public class PianoKeyBoardTest implements PianoKeyBoard.OnKeyListener {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new ArrayList<>();
    private PianoKeyBoard keyboard;

    @Before
    public void setUp() {
        // Releasing first means the pool that init creates is new and holds this application's
        // paths.
        SoundManager.getInstance().release();
        SoundManager.getInstance().init(app);
        keyboard = new PianoKeyBoard(app);
        keyboard.setKeyListener(this);
        keyboard.layout(0, 0, 1200, 300);
    }

    @Test
    public void keyCountRatioAndScrollGeometry() {
        PianoKeyBoard early = new PianoKeyBoard(app);
        // 26 of 52 white keys on screen gives the ratio 0.5.
        early.setKeyCount(26);
        assertEquals(26, early.getKeyCount());
        assertEquals(0.5f, early.getRatioKeyCountInScreen(), 0f);
        // Counts clamp to 7..52: 3 becomes 7 and 60 becomes 52.
        early.setKeyCount(3);
        assertEquals(7, early.getKeyCount());
        early.setKeyCount(60);
        assertEquals(52, early.getKeyCount());
        early.move(Float.NaN);
        assertEquals(0f, early.getxOffset(), 0f);

        assertEquals(5200f, keyboard.getKeyBoardContentWidth(), 0.01f);
        assertEquals(1200f, keyboard.getKeyBoardWidth(), 0f);
        // move takes a 0..1 position over the 4000 px scroll range: 0.5 gives -2000, and 3 is held
        // to 1, giving -4000.
        keyboard.move(0.5f);
        assertEquals(-2000f, keyboard.getxOffset(), 0.01f);
        keyboard.move(3f);
        assertEquals(-4000f, keyboard.getxOffset(), 0.01f);

        assertNull(keyboard.getKeyByKeycode(20));
        assertNull(keyboard.getKeyByKeycode(109));
        KeyNote cSharp = keyboard.getKeyByKeycode(61);
        assertNotNull(cSharp);
        // C4 is white key 23: C#4 is centred on the edge at 2400 px, 0.6 key wide and 0.6 high.
        assertEquals(2370f, cSharp.bounds.left, 0.01f);
        assertEquals(2430f, cSharp.bounds.right, 0.01f);
        assertEquals(180f, cSharp.bounds.bottom, 0.01f);

        keyboard.move(0f);
        // checkMoveTo is true where it scrolled and false where the key is already shown or
        // absent. Code 26 is white key 3 (300..400), already on screen.
        assertFalse(keyboard.checkMoveTo(26));
        assertTrue(keyboard.checkMoveTo(60));
        // Key 60 is brought to the middle: its centre 2350 at offset -1750 shows at 600.
        assertEquals(600f, keyboard.getKeyByKeycode(60).bounds.centerX() + keyboard.getxOffset(), 0.01f);
        // D4's centre 2450 now shows at 700, so there is no move.
        assertFalse(keyboard.checkMoveTo(62));
        // C8's centre 5150 would need -4550 to be centred, but the offset stops at -4000.
        assertTrue(keyboard.checkMoveTo(108));
        assertEquals(-4000f, keyboard.getxOffset(), 0.01f);
        assertFalse(keyboard.checkMoveTo(109));
    }

    @Test
    public void fingersPressSlideAndLiftKeysWithTheirSounds() {
        keyboard.move(0.5f);
        // Screen x = content x - 2000: C4 (60) is 300..400, D4 (62) 400..500, C#4 (61) 370..430 above y 180.
        touch(MotionEvent.ACTION_DOWN, 350, 250);
        // The second finger (pointer index 1) lands at 420, 100, above y 180, so it hits C#4
        // rather than the white keys under it.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 350, 250, 420, 100);
        assertTrue(keyboard.getKeyByKeycode(60).pressed);
        assertTrue(keyboard.getKeyByKeycode(61).pressed);
        // Finger 0 slides from C4 into D4, so the keyboard lifts 60 and presses 62.
        touch(MotionEvent.ACTION_MOVE, 450, 250, 420, 100);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 450, 250, 420, 100);
        touch(MotionEvent.ACTION_UP, 450, 250);
        assertEquals(List.of("down 60", "down 61", "up 60", "down 62", "up 61", "up 62"), heard);
        for (int code : new int[]{60, 61, 62}) {
            assertFalse(keyboard.getKeyByKeycode(code).pressed);
            assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasPathPlayed(
                    new File(app.getFilesDir(), "piano/" + code + ".wav").getPath()));
        }

        // fireKeyDown presses and sounds a key without calling the listener, so heard stays at 6.
        keyboard.fireKeyDown(40);
        assertTrue(keyboard.getKeyByKeycode(40).pressed);
        assertTrue(shadowOf(SoundManager.getInstance().soundPool).wasPathPlayed(new File(app.getFilesDir(), "piano/40.wav").getPath()));
        keyboard.fireKeyUp(40);
        assertFalse(keyboard.getKeyByKeycode(40).pressed);
        assertEquals(6, heard.size());
    }

    @Test
    public void leavingTheWindowReleasesTheSoundsUnlessTold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        PianoKeyBoard kept = new PianoKeyBoard(activity);
        // This keyboard keeps the pool when it leaves the window; a default one releases it.
        kept.setReleaseSoundWhenDetachWindow(false);
        root.addView(kept);
        root.removeView(kept);
        assertNotNull(SoundManager.getInstance().soundPool);
        root.addView(new PianoKeyBoard(activity));
        root.removeAllViews();
        assertNull(SoundManager.getInstance().soundPool);
    }

    @Override
    public void onKeyDown(int code) {
        heard.add("down " + code);
    }

    @Override
    public void onKeyUp(int code) {
        heard.add("up " + code);
    }

    /** Checks that bar's thumb sits where keys' scroll puts it (strictly inside both ends) and returns the thumb. */
    public static RectF assertThumbFollows(PianoKeyBoard keys, PianoSeekBar bar) throws ReflectiveOperationException {
        // rectDestThumb is private, so it is read by reflection.
        Field field = PianoSeekBar.class.getDeclaredField("rectDestThumb");
        field.setAccessible(true);
        RectF thumb = (RectF) field.get(bar);
        // This is the scroll share of the range: offset -2000 with 5200 and 1200 gives 2000 / 4000
        // = 0.5.
        float ratio = -keys.getxOffset() / (keys.getKeyBoardContentWidth() - keys.getKeyBoardWidth());
        assertTrue(ratio > 0 && ratio < 1);
        // The thumb's left edge travels over the bar's width less its own: a 600 px bar, a 200 px
        // thumb and ratio 0.5 give 200.
        assertEquals((bar.getWidth() - thumb.width()) * ratio, thumb.left, 0.01);
        return thumb;
    }

    /** One event with a finger (pointer id 0, 1, ...) at each x, y pair. */
    private void touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        keyboard.dispatchTouchEvent(event);
        event.recycle();
    }
}
