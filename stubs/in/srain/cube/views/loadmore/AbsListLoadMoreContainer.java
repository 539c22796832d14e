// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): a container around a list-like view (its child, else the one beside it): reports scrolling to the handler, shows the back-to-top button off the first row, and finds the end of the list.
package in.srain.cube.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;

public abstract class AbsListLoadMoreContainer extends LoadMoreContainerBase {
    protected AbsListView listView;

    public AbsListLoadMoreContainer(Context context) {
        super(context);
    }

    public AbsListLoadMoreContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static AbsListView firstListIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof AbsListView) {
                return (AbsListView) group.getChildAt(i);
            }
        }
        return null;
    }

    private void findListView() {
        if (listView != null) {
            return;
        }
        listView = firstListIn(this);
        ViewParent parent = getParent();
        if (listView == null && parent instanceof ViewGroup) {
            listView = firstListIn((ViewGroup) parent);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findListView();
    }

    @Override
    protected void addFooterView(View footerView) {
        findListView();
        addFooter(footerView);
    }

    @Override
    protected void removeFooterView(View footerView) {
        findListView();
        removeFooter(footerView);
    }

    protected abstract void addFooter(View footerView);

    protected abstract void removeFooter(View footerView);

    @Override
    protected LoadMoreScrollSupport getLoadmoreSupport() {
        findListView();
        return new LoadMoreScrollSupport() {
            @Override
            public void init(final LoadMoreScrollCallback callback) {
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    private boolean reachedEnd;

                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        if (getLoadMoreHandler() != null) {
                            getLoadMoreHandler().onScrollStateChangedCall(view, scrollState);
                        }
                        if (scrollState == SCROLL_STATE_IDLE) {
                            callback.onScrollStopped(reachedEnd);
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (getLoadMoreHandler() != null) {
                            getLoadMoreHandler().onScrollCall(view, firstVisibleItem, visibleItemCount, totalItemCount);
                        }
                        reachedEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
                        if (getIvTop() != null) {
                            getIvTop().setVisibility(isIvTopShow() && firstVisibleItem != 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
            }
        };
    }
}
