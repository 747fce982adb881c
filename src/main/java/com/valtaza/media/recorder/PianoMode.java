package com.valtaza.media.recorder;

/** The recorder's state, as ProgressChangeListener reports it. */
public enum PianoMode {
    IDLE, RECORDING
}
