package com.valtaza.piano.lib.widget;

/**
 * A note of a staff exercise: its key code, whether it is read on the bass staff, and whether it was hit.
 */
public class StaffNote {
    public int code;
    public boolean isLow;
    private boolean selected;

    public StaffNote(int code, boolean isLow) {
        this.code = code;
        this.isLow = isLow;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
