// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): the footer's states.
package in.srain.cube.views.loadmore;

public interface LoadMoreUIHandler {
    void onLoading(LoadMoreContainer container);

    void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore);

    void onWaitToLoadMore(LoadMoreContainer container);

    void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage);
}
