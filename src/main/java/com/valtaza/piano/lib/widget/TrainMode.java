package com.valtaza.piano.lib.widget;

/**
 * How PianoSongPlayer plays a song: APPRECIATE plays the falling notes itself, PRACTICE lets the user hit them.
 */
public enum TrainMode {
    APPRECIATE, PRACTICE
}
