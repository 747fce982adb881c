package com.valtaza.piano.lib.model;

/**
 * Which staff the note-reading exercises use: treble, bass, or either one by turns of chance.
 */
public enum StaffClefType {
    HIGH("高音谱号"), LOW("低音谱号"), HIGH_LOW("高低音谱号");

    private final String name;

    StaffClefType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
