// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): asked for the next page, and told how the list scrolls.
package in.srain.cube.views.loadmore;

import android.widget.AbsListView;

public interface LoadMoreHandler {
    void onLoadMore(LoadMoreContainer container);

    void onScrollStateChangedCall(AbsListView view, int scrollState);

    void onScrollCall(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
