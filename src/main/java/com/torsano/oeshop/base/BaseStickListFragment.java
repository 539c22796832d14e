/*
 * Lazy-loading base fragment that shows a load-more recycler list as tab content. By default, each
 * load request from the widget goes to loadPage with the widget's page index and size.
 * onDataLoaded then clears or appends the data as the widget decides. When hasPageIndex is true,
 * every request loads page 1 with pageIndex as its size, and a non-empty result replaces the list,
 * reports no more data and may add a clickable footer. stateHelper follows whichever view is
 * shown, the list or a state view, and is exposed through getTabController.
 */
package com.torsano.oeshop.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torsano.cbase.ui.pullrefresh.EmptyStateBuilder;
import com.torsano.cbase.ui.pullrefresh.PullRefreshAdapter;
import com.torsano.cbase.ui.pullrefresh.SpaceStateView;
import com.torsano.cwidget.headerfooter.ChainNode;
import com.torsano.cwidget.widget.MultiStateView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.BaseLoadMoreView;
import com.torsano.oeshop.common.widgets.LoadMoreRecyclerView;

import in.srain.cube.views.loadmore.LoadMoreDefaultFooterView;

import java.util.List;

public abstract class BaseStickListFragment extends LazyFragment implements TabContent {

    @BindView(R.id.lmv_container)
    public LoadMoreRecyclerView mLmvContainer;
    /**
     * Negative means no fixed page; at zero or above hasPageIndex is true and bindAdapter and
     * onDataLoaded switch to the single-page path.
     */
    private int pageIndex = -1;
    public boolean hasPageIndex() {return pageIndex >= 0;}

    private int footerHintRes = 0;
    private View.OnClickListener footerClickListener = null;
    /**
     * Makes showFooter add the footer at most once per view; reset in initViews.
     */
    private boolean footerAdded;

    /**
     * True from initViews until the first result or failure; initData starts a load only while it
     * is still set.
     */
    private boolean loading = false;

    private ChainNode stateHelper = new ChainNode();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lazyLoad();
    }

    @Override
    public void initViews() {
        loading = true;
        footerAdded = false;
        // The widget's page numbering starts at 1.
        mLmvContainer.setStartPageIndex(1);

        if (hasPageIndex())
            mLmvContainer.setShowLoadMoreHint(false);

        RecyclerView mRecyclerView = mLmvContainer.getRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Points the tab controller at the list until the state listener below swaps in a state
        // view.
        stateHelper.setView(mRecyclerView);
        loadCurrentTab();
        setupAdapter();
        if (footerClickListener != null)
            mLmvContainer.setShowTopCursor(false);

        // Attaches a spacer for state 3 and, for state 1, an empty view whose click calls
        // autoLoadMore again.
        attachState(3, new SpaceStateView(R.dimen.space50));
        attachState(1, EmptyStateBuilder.create(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLmvContainer.autoLoadMore();
            }
        }).setDimenRes(R.dimen.space50));

        mLmvContainer.setOnStateChangedListener(new MultiStateView.OnStateChangedListener() {
            @Override
            public void onStateChanged(int state, MultiStateView.StateView stateView) {
                // In state 0 the list itself is shown, so the controller tracks the RecyclerView;
                // any other state tracks that state view's content.
                if(state == 0)
                    stateHelper.setView(mLmvContainer.getRecyclerView());
                else
                    stateHelper.setView(stateView.getContentView());
            }
        });
    }

    public void attachState(int state, MultiStateView.StateView stateView){
        mLmvContainer.attachState(state, stateView);
    }

    @Override
    public void initData() {
        // Skips the load when a result or failure has already cleared loading.
        if (loading)
            mLmvContainer.autoLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loadmore_recycler;
    }

    public abstract void setupAdapter();

    /**
     * Meant to be called from setupAdapter; the listener routes the widget's load requests to
     * loadPage.
     */
    protected void bindAdapter(RecyclerView.Adapter adapter) {
        mLmvContainer.setAdapter(adapter);
        mLmvContainer.setLoadMoreListener(new BaseLoadMoreView.LoadMoreListener() {
            @Override
            public void onLoadData(int pageIndex, int pageSize) {
                if (hasPageIndex()) {
                    // On the fixed-page path the page is always 1 and pageIndex is passed as the
                    // size, e.g. pageIndex 30 gives loadPage(1, 30).
                    loadPage(1, BaseStickListFragment.this.pageIndex);
                } else {
                    loadPage(pageIndex, pageSize);
                }
            }
        });
    }

    /**
     * dataList is the adapter's backing list; newList is the page just loaded.
     */
    public void onDataLoaded(List dataList, List newList) {
        loading = false;

        // An empty fixed-page result falls through to the widget's normal handling below.
        if (hasPageIndex() && !newList.isEmpty()) {
            dataList.clear();
            dataList.addAll(newList);
            updateRefreshState(false);
            showFooter();
        } else {
            // The widget decides whether this result starts fresh (clear first) and whether it is
            // accepted (append).
            if (mLmvContainer.isClearAllData())
                dataList.clear();
            if (mLmvContainer.onLoadSuccessed(newList))
                dataList.addAll(newList);
        }
        // Notifies on both paths so the adapter shows the changed list.
        mLmvContainer.notifyDataSetChanged();
    }

    public void setLoading(boolean loading){
        this.loading = loading;
    }

    public void updateRefreshState(boolean hasMoreData) {
        mLmvContainer.refreshStateOnSuccessed(hasMoreData, false);
    }

    public void onLoadFailed() {
        loading = false;
        // Hands the widget an empty failure message.
        mLmvContainer.onLoadFailed("");
    }

    public RecyclerView getRecyclerView2() {
        return mLmvContainer.getRecyclerView();
    }

    public void setPageSize(int size) {
        mLmvContainer.setPageSize(size);
    }

    public abstract void loadPage(int pageIndex, int pageSize);

    @Override
    public ChainNode getTabController() {
        return stateHelper;
    }

    public void showFooter() {
        // footerAdded stops repeated onDataLoaded calls from stacking footers.
        if (!footerAdded && footerClickListener != null) {
            footerAdded = true;
            // The recycler's adapter must be a PullRefreshAdapter, or this cast throws
            // ClassCastException.
            PullRefreshAdapter footerAdapter = ((PullRefreshAdapter) mLmvContainer.getRecyclerView().getAdapter());
            LoadMoreDefaultFooterView footerView = (LoadMoreDefaultFooterView) LayoutInflater.from(getActivity()).inflate(R.layout.view_loadmore, null);
            footerAdapter.addFooterView(footerView);
            footerView.setShowLoadMoreHint(true);
            // A resource id of 0 keeps the footer's default hint.
            if (footerHintRes > 0)
                footerView.setLoadMoreHint(getString(footerHintRes));
            footerView.onWaitToLoadMore(null);
            footerView.setOnClickListener(footerClickListener);
            footerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The lazy loading placeholder is a blank transparent view.
        View loadingView =  new View(getContext());
        loadingView.setBackgroundResource(R.color.transparent);
        return loadingView;
    }

    @Override
    public void loadCurrentTab() {
        // mLmvContainer is null before binding and after unbind, so the call is skipped then.
        if (mLmvContainer != null)
            mLmvContainer.autoLoadMore();
    }
}
