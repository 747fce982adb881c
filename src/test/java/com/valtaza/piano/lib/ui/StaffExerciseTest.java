/*
 * Reaches the staff exercise by clicking home's staff entry and building StaffExerciseActivity
 * from the intent home recorded, then plays it with touches on its PianoKeyBoard. The tests read
 * the StaffView's next note, a key's handled flag (the prompt), the completion counter and the
 * staffExercise preferences, and they move the main looper's clock with idle(ms). Settings share
 * fl_container: iv_setting shows StaffSettingFragment, and back returns to StaffExerciseFragment,
 * whose views the test finds afresh.
 */
package com.valtaza.piano.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.piano.lib.R;
import com.valtaza.piano.lib.widget.KeyNote;
import com.valtaza.piano.lib.widget.PianoConst;
import com.valtaza.piano.lib.widget.PianoKeyBoard;
import com.valtaza.piano.lib.widget.StaffNote;
import com.valtaza.piano.lib.widget.StaffView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.activity.HomeActivity;

/** The staff exercise and its settings, reached from home and played by touch. */
@RunWith(RobolectricTestRunner.class)
public class StaffExerciseTest {
    private StaffExerciseActivity activity;

    @Before
    public void setUp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(flc.ast.R.id.tvStaff).performClick();
        activity = Robolectric.buildActivity(StaffExerciseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle(100);
    }

    @Test
    public void keysMarkNotesCountExercisesPromptTheNextKeyAndBackCloses() {
        StaffView staff = activity.findViewById(R.id.staff_view);
        PianoKeyBoard keys = activity.findViewById(R.id.piano_key_board);
        TextView count = activity.findViewById(R.id.tv_exercise_count);
        assertEquals("已完成练习：0次", count.getText().toString());
        StaffNote first = staff.getNextStaffNote();
        // The prompt is not shown at once; within 5 s the next note's key is marked handled.
        assertFalse(keys.getKeyByKeycode(first.code).handled);
        idle(5000);
        assertTrue(keys.getKeyByKeycode(first.code).handled);

        // This is a wrong key, the next white key up: +2 when code + 1 is black (60 → 62), else +1
        // (64 → 65). The next note does not change.
        tap(keys, first.code + (PianoConst.isBlackKeyCode(first.code + 1) ? 2 : 1));
        assertSame(first, staff.getNextStaffNote());
        // Each right key selects its note and advances, and the loop ends when no note is left.
        for (StaffNote note = first; note != null; note = staff.getNextStaffNote()) {
            tap(keys, note.code);
            assertTrue(note.isSelected());
        }
        assertEquals("已完成练习：1次", count.getText().toString());
        // The next exercise comes between 900 and 1100 ms after the last hit: there is none at 900
        // and one at 1100.
        idle(900);
        assertNull(staff.getNextStaffNote());
        idle(200);
        StaffNote next = staff.getNextStaffNote();
        assertNotNull(next);
        assertFalse(keys.getKeyByKeycode(next.code).handled);
        idle(5000);
        assertTrue(keys.getKeyByKeycode(next.code).handled);

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsChooseClefAndPromptKeptAndBackShowsABassExerciseWithoutPrompt() {
        activity.findViewById(R.id.iv_setting).performClick();
        idle(100);
        assertTrue(current() instanceof StaffSettingFragment);
        RecyclerView clefs = activity.findViewById(R.id.rv_clef);
        // There are three clef rows, and row 0 is selected by default.
        assertEquals(3, clefs.getChildCount());
        assertEquals(View.VISIBLE, mark(clefs, 0));
        // Selecting row 1 moves the mark, and the prompt switch is then turned off; both are
        // already stored when read below, with no idle between.
        clefs.getChildAt(1).performClick();
        idle(100);
        assertEquals(View.INVISIBLE, mark(clefs, 0));
        assertEquals(View.VISIBLE, mark(clefs, 1));
        ((CompoundButton) activity.findViewById(R.id.sw_prompt)).performClick();

        SharedPreferences sp = activity.getSharedPreferences("staffExercise", Context.MODE_PRIVATE);
        // Row 1 is stored as LOW, which gives notes with isLow set after going back.
        assertEquals("LOW", sp.getString("key_clef_type", ""));
        assertFalse(sp.getBoolean("key_show_prompt", true));

        activity.findViewById(R.id.iv_back).performClick();
        idle(100);
        assertTrue(current() instanceof StaffExerciseFragment);
        StaffView staff = activity.findViewById(R.id.staff_view);
        PianoKeyBoard keys = activity.findViewById(R.id.piano_key_board);
        StaffNote first = staff.getNextStaffNote();
        assertTrue(first.isLow);
        // 6 s is past the 5 s that brought the prompt in the other test, yet no key is marked.
        idle(6000);
        assertFalse(keys.getKeyByKeycode(first.code).handled);
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static int mark(RecyclerView clefs, int row) {
        // Gives the visibility of a row's selected icon: VISIBLE on the chosen clef, INVISIBLE
        // elsewhere.
        return clefs.getChildAt(row).findViewById(R.id.iv_icon_selected).getVisibility();
    }

    /** Touches the key of code where it shows, low on the key (clear of black keys); it must be on screen. */
    private static void tap(PianoKeyBoard keys, int code) {
        KeyNote key = keys.getKeyByKeycode(code);
        float x = key.bounds.centerX() + keys.getxOffset();
        // An off-screen x would miss the key, so the tap fails at once instead.
        assertTrue("key " + code + " off screen", x > 0 && x < keys.getWidth());
        // Down and up are stamped with the same uptime.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, keys.getHeight() - 2, 0);
            keys.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void idle(long ms) {
        // Runs every task due within ms, moving the looper's clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
