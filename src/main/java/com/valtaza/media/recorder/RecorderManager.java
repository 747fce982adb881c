package com.valtaza.media.recorder;

/**
 * The name the recordings list uses to reach the one recorder (prepare(), getRecordDir()).
 */
public final class RecorderManager {

    private RecorderManager() {
    }

    public static AudioRecorder getInstance() {
        return AudioRecorder.getInstance();
    }
}
