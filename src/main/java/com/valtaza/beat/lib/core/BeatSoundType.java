package com.valtaza.beat.lib.core;

/**
 * The metronome's sounds. Each type has a normal and an accented sample in assets/beat.
 */
public enum BeatSoundType {
    WOOD("木鱼", "wood"),
    ELECTRONIC("电子", "electronic"),
    DRUM("鼓点", "drum"),
    BELL("钟声", "bell"),
    CLAP("拍手", "clap"),
    TICK("滴答", "tick");

    private final String name;
    private final String file;

    BeatSoundType(String name, String file) {
        this.name = name;
        this.file = file;
    }

    public String getName() {
        return name;
    }

    /** Asset path of this type's sample, the accented one for the first beat of a bar. */
    public String getAsset(boolean accent) {
        return "beat/" + file + (accent ? "_accent" : "") + ".wav";
    }
}
