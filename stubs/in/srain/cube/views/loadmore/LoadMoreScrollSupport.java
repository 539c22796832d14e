// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): watches one kind of list and reports to the callback when scrolling stops.
package in.srain.cube.views.loadmore;

public interface LoadMoreScrollSupport {
    void init(LoadMoreScrollCallback callback);
}
