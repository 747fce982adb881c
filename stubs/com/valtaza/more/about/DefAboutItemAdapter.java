// Stand-in for the com.valtaza.more library: the about-screen list adapter; reached only from dead code (StkItemProvider type 0, ActionDispatcher).
package com.valtaza.more.about;

import com.valtaza.more.entity.AboutItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DefAboutItemAdapter extends StkProviderMultiAdapter<AboutItem> {
    public int getRealDataCount() {
        return getData().size();
    }
}
