/*
 * Adapter of category titles; selectedIndex starts at -1, meaning no row is marked, and
 * PianoSongListActivity sets it.
 */
package com.valtaza.piano.lib.ui;

import app.ui.adapter.StkItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PianoSongCategoryAdapter extends StkProviderMultiAdapter<String> {
    public int selectedIndex = -1;

    public PianoSongCategoryAdapter() {
        super(1);
        addItemProvider(new StkItemProvider(this, 2));
    }
}
