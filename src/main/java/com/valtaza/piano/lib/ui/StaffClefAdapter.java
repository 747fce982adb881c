/*
 * Adapter for the StaffClefType rows of the clef settings list; every row is drawn by one
 * MultiItemProvider.
 */
package com.valtaza.piano.lib.ui;

import app.piano.callbacks.MultiItemProvider;

import com.valtaza.piano.lib.model.StaffClefType;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StaffClefAdapter extends StkProviderMultiAdapter<StaffClefType> {
    public StaffClefAdapter() {
        super(1);
        addItemProvider(new MultiItemProvider(1));
    }
}
