/*
 * Checks StaffView without an activity. placedOnLines lays a view out 600 px wide at its own
 * height and calls onDraw with a Canvas that records instead of drawing. The five distinct long
 * horizontal lines give the staff, and each note head's centre must sit the given number of line
 * gaps below the top line. The second test collects the pressKey listener's code, right and
 * finished values as strings.
 */
package com.valtaza.piano.lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where StaffView puts notes for each clef, and how pressKey judges the keys. */
@RunWith(RobolectricTestRunner.class)
public class StaffViewTest {

    @Test
    public void lowestAndHighestLineNotesSitOnTheOuterLinesOfEachClef() {
        // treble: E4 bottom line, F5 top line, C4 one ledger line below; bass: G2 bottom, A3 top, C2 two lines below
        placedOnLines(false, new int[]{64, 77, 60}, new int[]{4, 0, 5});
        placedOnLines(true, new int[]{43, 57, 36}, new int[]{4, 0, 6});
    }

    /** Draws the notes and checks each head's centre against the staff's long lines (0 = top, 4 = bottom). */
    private static void placedOnLines(boolean low, int[] codes, int[] lineSteps) {
        StaffView view = new StaffView(RuntimeEnvironment.getApplication(), null);
        List<StaffNote> notes = new ArrayList<>();
        for (int code : codes) {
            notes.add(new StaffNote(code, low));
        }
        view.setNoteList(notes);
        // Height is left unspecified so the view picks its own, which the layout and bitmap then
        // reuse.
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, 600, view.getMeasuredHeight());
        List<RectF> ovals = new ArrayList<>();
        // A sorted set merges repeated y values, so first and last are the top and bottom lines.
        TreeSet<Float> longLines = new TreeSet<>();
        view.onDraw(new Canvas(Bitmap.createBitmap(600, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawOval(RectF oval, Paint paint) {
                ovals.add(new RectF(oval));
            }

            @Override
            public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                // Only horizontal lines starting at x 0 count as staff lines.
                if (x1 == 0 && y1 == y2) {
                    longLines.add(y1);
                }
            }
        });
        assertEquals(5, longLines.size());
        float top = longLines.first();
        // There are four gaps between five lines: with top 100 and bottom 180 the gap is 20, so
        // step 5 lands at 200.
        float interval = (longLines.last() - top) / 4;
        for (int i = 0; i < codes.length; i++) {
            // The ith oval drawn is taken as the ith note's head, within 0.5 px.
            assertEquals("code " + codes[i], top + lineSteps[i] * interval, ovals.get(i).centerY(), 0.5f);
        }
    }

    @Test
    public void pressKeyMatchesOnlyTheNextNoteAndTellsWhenAllAreHit() {
        StaffView view = new StaffView(RuntimeEnvironment.getApplication(), null);
        StaffNote c = new StaffNote(60, false);
        StaffNote d = new StaffNote(62, false);
        view.setNoteList(Arrays.asList(c, d));
        List<String> told = new ArrayList<>();
        view.setPressKeyListener((code, right, finished) -> told.add(code + " " + right + " " + finished));

        // Pressing 62 while 60 is next is wrong: nothing is selected, and the listener hears
        // false, false.
        view.pressKey(62);
        assertFalse(d.isSelected());
        view.pressKey(60);
        assertTrue(c.isSelected());
        assertEquals(d, view.getNextStaffNote());
        view.pressKey(62);
        assertTrue(d.isSelected());
        assertEquals(Arrays.asList("62 false false", "60 true false", "62 true true"), told);
    }
}
