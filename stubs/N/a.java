// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (obfuscated N.a), without the layout argument.
package N;

public interface a {

    void onLoadMore();
}
