package com.valtaza.media.recorder;

/** Named only by the ActionTask constructor for kind 20, which nothing calls. */
public class RecorderOption {
}
