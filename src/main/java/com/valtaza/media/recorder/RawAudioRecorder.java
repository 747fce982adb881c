package com.valtaza.media.recorder;

/** Named only by ActionTask kind 20, which nothing constructs. */
public class RawAudioRecorder {

    public static void access$600(RawAudioRecorder recorder) {
    }
}
