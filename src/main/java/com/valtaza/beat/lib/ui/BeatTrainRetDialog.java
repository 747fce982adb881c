package com.valtaza.beat.lib.ui;

import android.view.View;

/** Result dialog of the beat-train screen, which this app does not show; only what BeatTrainRetClickListener calls. */
public class BeatTrainRetDialog {
    public static void a(BeatTrainRetDialog dialog, View view) {
    }

    public static void b(BeatTrainRetDialog dialog, View view) {
    }
}
