// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): a view that asks for the next page when the list is scrolled to its end.
package in.srain.cube.views.loadmore;

public interface LoadMoreContainer {
    void setLoadMoreHandler(LoadMoreHandler handler);

    void useDefaultFooter();

    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
