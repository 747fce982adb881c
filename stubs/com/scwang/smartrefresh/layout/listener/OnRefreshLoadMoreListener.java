// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener, without the layout argument. It is the type of
// SmartRefreshLayout.V, so that `W = V = listener` compiles (W is an N.a).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends N.a {

    void onRefresh();
}
