package com.valtaza.media.recorder;

/** The recorder's state, as RecorderListener reports it. */
public enum RecorderState {
    IDLE, RECORDING
}
