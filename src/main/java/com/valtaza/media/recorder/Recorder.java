package com.valtaza.media.recorder;

/**
 * The name the free-play and metronome screens use for the one recorder. Its single instance is also
 * {@link AudioRecorder#getInstance()}, so every screen works on the same take and folder.
 */
public class Recorder extends AudioRecorder {
    private static final Recorder INSTANCE = new Recorder();

    private Recorder() {
    }

    public static Recorder getInstance() {
        return INSTANCE;
    }
}
