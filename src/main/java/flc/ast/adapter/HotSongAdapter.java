/*
 * Adapter over MidFileBean items that registers one StkItemProvider, built from this adapter and
 * 4, to draw every row; iconList is a public field left for callers to fill.
 */
package flc.ast.adapter;

import app.ui.adapter.StkItemProvider;

import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HotSongAdapter extends StkProviderMultiAdapter<MidFileBean> {

    public List<Integer> iconList;

    public HotSongAdapter() {
        addItemProvider(new StkItemProvider(this, 4));
    }
}
