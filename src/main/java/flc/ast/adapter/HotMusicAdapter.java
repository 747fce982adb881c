/*
 * Multi-type adapter over MidFileBean items. Every row is drawn by the one StkItemProvider
 * registered here, which is built from this adapter and the value 3.
 */
package flc.ast.adapter;

import app.ui.adapter.StkItemProvider;

import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HotMusicAdapter extends StkProviderMultiAdapter<MidFileBean> {

    public List<Integer> iconList;

    public HotMusicAdapter() {
        addItemProvider(new StkItemProvider(this, 3));
    }
}
