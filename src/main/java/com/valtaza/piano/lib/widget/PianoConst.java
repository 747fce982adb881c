package com.valtaza.piano.lib.widget;

/**
 * Key codes of the 88-key piano: MIDI note numbers 21 (A0) to 108 (C8).
 */
public final class PianoConst {

    /** The 52 white keys, left to right. */
    public static final int[] WHITEKEY_CODE = {
            21, 23, 24, 26, 28, 29, 31, 33, 35, 36, 38, 40, 41,
            43, 45, 47, 48, 50, 52, 53, 55, 57, 59, 60, 62, 64,
            65, 67, 69, 71, 72, 74, 76, 77, 79, 81, 83, 84, 86,
            88, 89, 91, 93, 95, 96, 98, 100, 101, 103, 105, 107, 108
    };

    private PianoConst() {
    }

    public static boolean isBlackKeyCode(int code) {
        int n = code % 12;
        return n == 1 || n == 3 || n == 6 || n == 8 || n == 10;
    }
}
