/*
 * Lists StkResBean items through a single MultiItemProvider created with 3, instead of the
 * StkItemProvider that the other list adapters register.
 */
package flc.ast.adapter;

import app.piano.callbacks.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class ScoreHotAdapter extends StkProviderMultiAdapter<StkResBean> {

    public ScoreHotAdapter() {
        addItemProvider(new MultiItemProvider(3));
    }
}
