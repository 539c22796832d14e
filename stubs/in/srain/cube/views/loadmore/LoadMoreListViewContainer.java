// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): the container for a ListView.
package in.srain.cube.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class LoadMoreListViewContainer extends AbsListLoadMoreContainer {
    public LoadMoreListViewContainer(Context context) {
        super(context);
    }

    public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooter(View footerView) {
        ((ListView) listView).addFooterView(footerView);
    }

    @Override
    protected void removeFooter(View footerView) {
        ((ListView) listView).removeFooterView(footerView);
    }
}
