/*
 * Adapter over recording files with a single item provider; playingFile and playing together mark
 * which row is sounding, and PianoRecFragment toggles them.
 */
package com.valtaza.piano.lib.ui;

import app.ui.adapter.StkItemProvider;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PianoRecFileAdapter extends StkProviderMultiAdapter<File> {
    public File playingFile;
    public boolean playing = false;

    public PianoRecFileAdapter() {
        super(1);
        addItemProvider(new StkItemProvider(this, 1));
    }
}
