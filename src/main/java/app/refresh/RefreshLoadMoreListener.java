package app.refresh;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/** The paged lists' pull-to-refresh and load-more listener. */
public interface RefreshLoadMoreListener extends OnRefreshLoadMoreListener {
}
