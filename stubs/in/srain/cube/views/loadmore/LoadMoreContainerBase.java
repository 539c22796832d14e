// Stand-in for the app's fork of the cube-sdk load-more views (the served cube-sdk 1.0.44 has another API and cannot take the calls): the container's work: the footer, the page state, asking the handler for the next page when the end is reached, and the back-to-top button.
package in.srain.cube.views.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {
    private LoadMoreHandler loadMoreHandler;
    private LoadMoreUIHandler loadMoreUIHandler;
    private View footerView;
    private ImageView ivTop;
    private boolean ivTopShow = true;
    private boolean showLoadMoreHint;
    private boolean loading;
    private boolean hasMore = true;
    private boolean failed;

    public LoadMoreContainerBase(Context context) {
        super(context);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void addFooterView(View footerView);

    protected abstract void removeFooterView(View footerView);

    /**
     * Watches the list this container holds; called from loadListView once the list is in place.
     */
    protected abstract LoadMoreScrollSupport getLoadmoreSupport();

    protected ImageView getIvTop() {
        return ivTop;
    }

    public void setIvTop(ImageView iv) {
        this.ivTop = iv;
    }

    public void setIvTopShow(boolean show) {
        this.ivTopShow = show;
        if (!show && getIvTop() != null) {
            getIvTop().setVisibility(View.GONE);
        }
    }

    protected boolean isIvTopShow() {
        return ivTopShow;
    }

    protected LoadMoreHandler getLoadMoreHandler() {
        return loadMoreHandler;
    }

    public void loadListView() {
        getLoadmoreSupport().init(new LoadMoreScrollCallback() {
            @Override
            public void onScrollStopped(boolean reachedEnd) {
                if (reachedEnd && !failed) {
                    tryLoadMore();
                }
            }
        });
    }

    @Override
    public void useDefaultFooter() {
        LoadMoreDefaultFooterView footer = new LoadMoreDefaultFooterView(getContext());
        footer.setShowLoadMoreHint(showLoadMoreHint);
        footer.setVisibility(View.GONE);
        setLoadMoreView(footer);
        loadMoreUIHandler = footer;
    }

    private void setLoadMoreView(View view) {
        if (footerView != null && footerView != view) {
            removeFooterView(footerView);
        }
        footerView = view;
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                failed = false;
                tryLoadMore();
            }
        });
        addFooterView(footerView);
    }

    public View getFooterView() {
        return footerView;
    }

    public void setShowLoadMoreHint(boolean showLoadMoreHint) {
        this.showLoadMoreHint = showLoadMoreHint;
        if (footerView instanceof LoadMoreDefaultFooterView) {
            ((LoadMoreDefaultFooterView) footerView).setShowLoadMoreHint(showLoadMoreHint);
        }
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    private void tryLoadMore() {
        if (loading || !hasMore || loadMoreHandler == null) {
            return;
        }
        loading = true;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoading(this);
        }
        loadMoreHandler.onLoadMore(this);
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        this.loading = false;
        this.failed = false;
        this.hasMore = hasMore;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    /**
     * After an error the next page is only asked for again through a click on the footer.
     */
    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        this.loading = false;
        this.failed = true;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }
}
