package com.valtaza.piano.lib.widget;

/**
 * The 29 rows of StaffView, one diatonic step apart. Index 0 is the bottom row and 28 the top one (StaffView
 * draws row i from index 28 - i). On the treble staff (lines at indexes 14..22, E4..F5) index i is the white key
 * E2 + i steps; on the bass staff (lines at indexes 16..24, G2..A3) it is E0 + i steps. Both read E at 0, 7, 14,
 * 21 and 28. The treble range holds C4..E6 and the bass range A0..B3, so no code is in both.
 */
public final class StaffConst {

    public static final String[] rightLetterArray = {
            "E", "F", "G", "A", "B", "C", "D",
            "E", "F", "G", "A", "B", "C", "D",
            "E", "F", "G", "A", "B", "C", "D",
            "E", "F", "G", "A", "B", "C", "D",
            "E"
    };

    /** Diatonic step of each pitch class within its octave, -1 for black keys. */
    private static final int[] STEP = {0, -1, 1, -1, 2, 3, -1, 4, -1, 5, -1, 6};

    private StaffConst() {
    }

    /** Row index of a white key on the treble staff (C4..E6), else -1. */
    public static int indexInHighRange(int code) {
        return code >= 60 && code <= 88 ? index(code, 40) : -1;
    }

    /** Row index of a white key on the bass staff (A0..B3), else -1. */
    public static int indexInLowRange(int code) {
        return code >= 21 && code <= 59 ? index(code, 16) : -1;
    }

    /** Diatonic steps from the white key base up to code, -1 for a black key. */
    private static int index(int code, int base) {
        int s = STEP[code % 12];
        return s < 0 ? -1 : code / 12 * 7 + s - (base / 12 * 7 + STEP[base % 12]);
    }
}
