/*
 * Lists AudioBean recordings through one StkItemProvider built with 7. The public editMode and
 * checkedPosition fields start as false and 0, so checkedPosition begins at the first row's
 * position rather than -1.
 */
package flc.ast.adapter;

import app.ui.adapter.StkItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

public class RecordListAdapter extends StkProviderMultiAdapter<AudioBean> {

    public boolean editMode;

    public int checkedPosition;

    public RecordListAdapter() {
        addItemProvider(new StkItemProvider(this, 7));
    }
}
