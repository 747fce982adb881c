package com.valtaza.media.recorder;

/** Told on the main thread when the recorder starts (RECORDING) and on stop and release (IDLE). */
public interface RecorderModeListener {
    void onStateChanged(RecorderMode state);
}
