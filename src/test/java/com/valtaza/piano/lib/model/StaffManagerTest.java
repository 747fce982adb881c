/*
 * Draws 200 note groups from the StaffManager singleton for each clef type. Each group is checked
 * against the treble and bass rows that StaffConst defines.
 */
package com.valtaza.piano.lib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtaza.piano.lib.widget.PianoConst;
import com.valtaza.piano.lib.widget.StaffConst;
import com.valtaza.piano.lib.widget.StaffNote;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaffManagerTest {

    @Test
    public void nextGivesWhiteKeysOfTheChosenClefInTheRowsOfItsStaff() {
        StaffManager sm = StaffManager.getInstance();
        for (StaffClefType type : StaffClefType.values()) {
            sm.setStaffClefType(type);
            Set<Boolean> staffs = new HashSet<>();
            for (int i = 0; i < 200; i++) {
                List<StaffNote> notes = sm.next();
                assertFalse(notes.isEmpty());
                // The group's first note decides its staff, and every other note in the group must
                // be on that same staff.
                boolean low = notes.get(0).isLow;
                staffs.add(low);
                for (StaffNote note : notes) {
                    assertEquals(low, note.isLow);
                    assertFalse(PianoConst.isBlackKeyCode(note.code));
                    // StaffView tries the treble rows first: a bass note must not be found there
                    assertEquals(type + " " + note.code, low, StaffConst.indexInHighRange(note.code) < 0);
                    assertTrue(type + " " + note.code, StaffConst.indexInLowRange(note.code) >= 0 || !low);
                }
            }
            // Across the draws, HIGH_LOW must give notes on both staffs and any other type on just
            // one; the low staff appears for every type except HIGH.
            assertEquals(type.toString(), type == StaffClefType.HIGH_LOW ? 2 : 1, staffs.size());
            assertEquals(type != StaffClefType.HIGH, staffs.contains(true));
        }
    }
}
