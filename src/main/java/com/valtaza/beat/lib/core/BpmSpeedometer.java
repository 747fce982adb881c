package com.valtaza.beat.lib.core;

import java.util.ArrayList;
import java.util.List;

/** Tap-tempo meter of the beat library, which this app does not show; only what ActionTask 19 clears. */
public class BpmSpeedometer {
    public final List<Long> tapTimeList = new ArrayList<>();
}
