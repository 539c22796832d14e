// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): told each time scrolling stops whether the end of the list was reached.
package in.srain.cube.views.loadmore;

public interface LoadMoreScrollCallback {
    void onScrollStopped(boolean reachedEnd);
}
