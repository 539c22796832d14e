/*
 * Base fragment for a paged pull-to-refresh list that keeps its adapter when only the view is
 * destroyed and recreated. When the view is created, initList sends the widget's page requests to
 * the subclass's loadPage and sets the page size to 20. The first time, it creates the adapter
 * through createAdapter and starts an automatic refresh. A later view reuses that adapter and
 * returns to the scroll position saved in onDestroyView. Because the class is abstract, subclasses
 * must supply loadPage, createAdapter and onItemClick.
 */
package com.torsano.oeshop.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.cwidget.headerfooter.ChainNode;
import com.torsano.oeshop.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends BaseFragment implements AdapterView.OnItemClickListener, TabContent {
    public ListView listView;
    /**
     * Created once by createAdapter and kept for the fragment's whole life, so loaded data
     * outlives any single view.
     */
    private BaseAdapter adapter;
    @BindView(R.id.prlv_search_result)
    protected PullRefreshListView mPrlvSearchResult;

    /**
     * Set in onDestroyView and applied only when a recreated view takes the reused adapter.
     */
    private int scrollPosition = 0;
    /**
     * These three flags are passed to initLoadMore whenever an existing adapter is reused.
     */
    private boolean hasMore = false;
    private boolean loading = false;
    private boolean loadMoreEnabled = true;

    private List<Intent> intents = new ArrayList<Intent>();

    private ChainNode listHelper = new ChainNode();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initList();
        // Runs after initList because getListView returns null until initList assigns listView.
        listHelper.setView(getListView());
    }


    private void initList() {
        mPrlvSearchResult.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(final int pageIndex, final int pageSize) {
                loadPage(pageIndex, pageSize);
            }
        });

        isPullRefreshEnabled();
        // Every loadPage call therefore receives pageSize 20.
        mPrlvSearchResult.setPageSize(20);
        listView = mPrlvSearchResult.getListView();
        listView.setOnItemClickListener(this);
        // A null adapter means this is the first view for this fragment instance; a recreated view
        // takes the else branch.
        if (adapter == null) {
            adapter = createAdapter();
            listView.setAdapter(adapter);
            mPrlvSearchResult.autoRefresh();
        } else {
            // A freshly inflated ListView has no adapter, so it gets the adapter and the saved
            // position; a list that already holds it only has its load-more state reapplied.
            if (listView.getAdapter() != adapter) {
                mPrlvSearchResult.initLoadMore(hasMore, loadMoreEnabled, loading, null);
                listView.setAdapter(adapter);
                // Restores the first visible position saved in onDestroyView.
                listView.setSelection(scrollPosition);
            } else {
                mPrlvSearchResult.initLoadMore(hasMore, loadMoreEnabled, loading, null);
            }
        }
    }

    protected ListView getListView() {
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The first visible position is saved before the list is dropped so a recreated view can return to it.
        // listView stays null until the next onViewCreated.
        scrollPosition = listView.getFirstVisiblePosition();
        listView = null;
    }

    /**
     * Receives the page index and the page size of 20 requested by the pull-refresh widget.
     */
    public abstract void loadPage(int pageIndex, int pageSize);
    public boolean isPullRefreshEnabled() {return true;}
    public abstract BaseAdapter createAdapter();
}
