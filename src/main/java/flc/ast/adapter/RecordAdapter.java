/*
 * Adapter for the list of RecordBean rows; it adds one item provider when built and has no other
 * logic.
 */
package flc.ast.adapter;

import app.piano.callbacks.MultiItemProvider;

import flc.ast.bean.RecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/** Metronome recordings, one item_my_mid row each. */
public class RecordAdapter extends StkProviderMultiAdapter<RecordBean> {

    public RecordAdapter() {
        // The only provider, so every row goes through it.
        addItemProvider(new MultiItemProvider(2));
    }
}
