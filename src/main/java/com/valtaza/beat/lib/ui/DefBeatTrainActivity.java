package com.valtaza.beat.lib.ui;

import android.view.View;

/** The beat library's train screen, which this app does not start; only what ViewClickRouter 0 calls. */
public class DefBeatTrainActivity {
    public static void g(DefBeatTrainActivity activity, View view) {
    }
}
