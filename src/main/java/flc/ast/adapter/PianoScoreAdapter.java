/*
 * Adapter over StkResBean items that draws every row with one StkItemProvider built from this
 * adapter and 6, and carries a public scoreList for callers to fill.
 */
package flc.ast.adapter;

import app.ui.adapter.StkItemProvider;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class PianoScoreAdapter extends StkProviderMultiAdapter<StkResBean> {

    public List<StkResBean> scoreList;

    public PianoScoreAdapter() {
        addItemProvider(new StkItemProvider(this, 6));
    }
}
