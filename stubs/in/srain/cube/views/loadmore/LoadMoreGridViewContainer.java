// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): the container for cube-sdk's GridViewWithHeaderAndFooter.
package in.srain.cube.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class LoadMoreGridViewContainer extends AbsListLoadMoreContainer {
    public LoadMoreGridViewContainer(Context context) {
        super(context);
    }

    public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooter(View footerView) {
        ((GridViewWithHeaderAndFooter) listView).addFooterView(footerView);
    }

    @Override
    protected void removeFooter(View footerView) {
        ((GridViewWithHeaderAndFooter) listView).removeFooterView(footerView);
    }
}
