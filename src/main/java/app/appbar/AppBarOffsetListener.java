/*
 * Records whether an AppBarLayout is fully expanded or fully collapsed into a shared AppBarState
 * each time the layout reports a new vertical offset.
 */
package app.appbar;

import com.google.android.material.appbar.AppBarLayout;

import app.appbar.state.AppBarState;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarState state;

    public AppBarOffsetListener(AppBarState appBarState) {
        this.state = appBarState;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        AppBarState appBarState = this.state;
        appBarState.expanded = verticalOffset >= 0;
        // Offset runs from 0 down to minus the total scroll range; e.g. range 200 and offset -200
        // gives 0, so collapsed is true.
        appBarState.collapsed = verticalOffset + appBarLayout.getTotalScrollRange() <= 0;
    }
}
