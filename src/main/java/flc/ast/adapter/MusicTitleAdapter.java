/*
 * Lists String titles through one StkItemProvider built with 5, passing 1 to the multi-adapter's
 * constructor. selectedPosition starts at -1, a value no row position takes.
 */
package flc.ast.adapter;

import app.ui.adapter.StkItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MusicTitleAdapter extends StkProviderMultiAdapter<String> {

    public int selectedPosition = -1;

    public MusicTitleAdapter() {
        super(1);

        addItemProvider(new StkItemProvider(this, 5));
    }
}
