package com.valtaza.piano.lib.widget;

/**
 * Told by StaffView.pressKey whether the pressed code was the next note and whether all notes are now hit.
 */
public interface PressKeyListener {
    void onPressKey(int code, boolean isRight, boolean isFinishAllKey);
}
