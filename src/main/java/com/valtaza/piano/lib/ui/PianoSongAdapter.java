/*
 * Adapter over MidFileBean song entries, using one item provider built with 0.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.MultiItemProvider;

import com.valtaza.midi.lib.model.MidFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PianoSongAdapter extends StkProviderMultiAdapter<MidFileBean> {

    public PianoSongAdapter() {
        super(1);
        addItemProvider(new MultiItemProvider(0));
    }
}
