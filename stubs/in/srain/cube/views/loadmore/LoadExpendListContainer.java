// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): the container for an ExpandableListView.
package in.srain.cube.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class LoadExpendListContainer extends AbsListLoadMoreContainer {
    public LoadExpendListContainer(Context context) {
        super(context);
    }

    public LoadExpendListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addFooter(View footerView) {
        ((ExpandableListView) listView).addFooterView(footerView);
    }

    @Override
    protected void removeFooter(View footerView) {
        ((ExpandableListView) listView).removeFooterView(footerView);
    }
}
