package com.valtaza.media.recorder;

/** The recorder's state, as RecorderModeListener reports it. */
public enum RecorderMode {
    IDLE, RECORDING
}
