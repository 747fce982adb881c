/*
 * A single object serves as both a list item click listener and a stat-event callback. It carries
 * a host in value and a companion object in value2, and each callback casts them to the types it
 * expects. Item clicks always go to the about screen's handler, while the stat callback uses type
 * to choose between an activity host and a fragment host.
 */
package app.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valtaza.more.about.DefAboutActivity;
import com.valtaza.more.about.DefAboutItemAdapter;

import stark.common.basic.base.BaseActivity1;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.IEventStat;

/* Shared callback: the type selects which host handles the stat callback. */
public final class ActionDispatcher implements OnItemClickListener, IEventStat.IStatEventCallback {
    public final int type;
    public final Object value;
    public final Object value2;

    public ActionDispatcher(int type, Object value, Object value2) {
        this.type = type;
        this.value = value;
        this.value2 = value2;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Ignores type: value must be a DefAboutActivity and value2 a DefAboutItemAdapter, or the
        // casts throw.
        DefAboutActivity.handleAboutItemClick((DefAboutActivity) this.value, (DefAboutItemAdapter) this.value2, baseQuickAdapter, view, position);
    }

    @Override // stark.common.basic.event.IEventStat.IStatEventCallback
    public final void onStatOKCb() {
        switch (this.type) {
            case 1:
                BaseActivity1.handleStatOk((BaseActivity1) this.value, (View) this.value2);
                return;
            // Any type other than 1, including 0, routes to the fragment handler, so value must
            // then be a BaseNoModelFragment and value2 a View.
            default:
                BaseNoModelFragment.handleStatOk((BaseNoModelFragment) this.value, (View) this.value2);
                return;
        }
    }
}
