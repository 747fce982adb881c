// Stand-in for the com.valtaza.more library: the about screen's click handlers; reached only from dead code
// (ViewClickRouter 1, ActionDispatcher). Nothing starts this screen, so both do nothing.
package com.valtaza.more.about;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class DefAboutActivity {
    public static void h(DefAboutActivity activity, View view) {
    }

    public static void handleAboutItemClick(DefAboutActivity activity, DefAboutItemAdapter itemAdapter,
            BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }
}
