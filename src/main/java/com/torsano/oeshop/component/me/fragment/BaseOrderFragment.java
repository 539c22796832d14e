/*
 * Abstract base for paged order lists. It binds a pull-to-refresh list and keeps loaded rows in
 * items, a list it shares with the subclass's adapter. Page requests go to loadData, and the
 * subclass reports back through onDataLoaded or onLoadError. Before each load, a message is posted
 * to the handler given by setHandler. Load state is cached in fields so reload can restore the
 * list footer, removing an item by key starts a fresh load, and needRefresh defers a reload until
 * the fragment is shown again.
 */
package com.torsano.oeshop.component.me.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.torsano.cbase.ui.BaseFragment;
import com.torsano.cbase.ui.pullrefresh.BasePullRefreshList;
import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderFragment<T extends Serializable> extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.prlvOrderList)
    public PullRefreshListView mPrlvOrderList;

    /**
     * Set by markNeedRefresh and cleared by onDataLoaded; onHiddenChanged reloads only while it is
     * true.
     */
    public boolean needRefresh = false;//判断是否刷新列表

    private View contentView;
    private ListView listView;
    protected BaseAdapter adapter;
    /**
     * Lives as long as the fragment instance, so a later onCreateView reuses the loaded rows
     * instead of loading again.
     */
    protected List<T> items;

    private TabOrderFragment.OrderMessageHandler handler;
    protected int orderType;
    protected boolean empty = false;//判断是否空页面
    protected boolean hasMore = true;//判断是否还有更多数据
    protected boolean loadError = false;
    protected String errorMessage = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // mPrlvOrderList is bound inside super.onCreateView, so it can only be used after that
        // call.
        mPrlvOrderList.setStartPageIndex(1);
        listView = mPrlvOrderList.getListView();
        setRefreshListener();
        listView.setOnItemClickListener(this);
        initAdapter();
        return contentView;
    }

    public void setRefreshListener() {
        mPrlvOrderList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int currentPage, int offset) {
                // setHandler must be called before the first page request, because handler is used
                // here without a null check.
                Message message = new Message();
                message.what = 10;
                handler.sendMessage(message);
                // When the fragment is detached, the message is still sent but no data is loaded.
                if (getActivity() != null) {
                    loadData(currentPage, offset);
                }
            }
        });
    }

    /**
     * Same as setRefreshListener but posts the given code instead of 10; calling it replaces the
     * listener installed in onCreateView.
     */
    public void setRefreshListenerWithWhat(final int what) {
        mPrlvOrderList.setPullRefreshListener(new BasePullRefreshList.PullRefreshListener() {
            @Override
            public void onLoadPage(int currentPage, int offset) {
                Message message = new Message();
                message.what = what;
                handler.sendMessage(message);
                if (getActivity() != null) {
                    loadData(currentPage, offset);
                }
            }
        });
    }

    private void initAdapter() {
        // A load is started and a new list created only on the first creation; later calls wrap
        // the existing list in a new adapter.
        if (items == null) {
            mPrlvOrderList.autoRefreshData();
            items = new ArrayList<>();
        }
        adapter = createAdapter(items);
        listView.setAdapter(adapter);
    }

    protected abstract void loadData(int currentPage, int offset);

    protected abstract BaseAdapter createAdapter(List<T> items);

    public void setHandler(TabOrderFragment.OrderMessageHandler handler, int orderType) {
        this.handler = handler;
        this.orderType = orderType;
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    protected int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Subclasses call this when a page arrives. A refresh flagged by isClearAllData empties items
     * first, and rows are appended only if onLoadSuccessed accepts the page. The resulting empty,
     * hasMore and error flags are saved for reload.
     */
    protected void onDataLoaded(List<T> data) {
        needRefresh = false;
        if(mPrlvOrderList.isClearAllData()){
            items.clear();
        }
        if(mPrlvOrderList.onLoadSuccessed(data)){
            items.addAll(data);
        }
        empty = mPrlvOrderList.isEmpty();
        hasMore = mPrlvOrderList.hasMore();
        loadError = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Only records the failure; reload later hands it to initLoadMore.
     */
    protected void onLoadError(String desc) {
        loadError = true;
        errorMessage = desc;
    }

    /**
     * Removes the row only if position is still below the size and the row there has the same key
     * as item, so a stale position cannot remove a different row; getItemKey must not return null
     * here.
     */
    public void removeItemAt(int position, T item) {
        if (items.size() > position) {
            T rlItem = items.get(position);
            if (getItemKey(rlItem).equals(getItemKey(item))) {
                removeItem(rlItem);
            }
        }
    }

    public void removeItemByKey(String key) {
        // Stops at the first match; the break also leaves the for-each before its iterator could
        // throw ConcurrentModificationException after the removal.
        for(T temp : items) {
            if(getItemKey(temp).equals(key)) {
                removeItem(temp);
                break;
            }
        }
    }

    /**
     * After the local removal and adapter update, a full reload is started.
     */
    private void removeItem(T item) {
        items.remove(item);
        adapter.notifyDataSetChanged();
        mPrlvOrderList.autoRefreshData();
    }

    protected abstract String getItemKey(T item);

    public void markNeedRefresh() {
        this.needRefresh = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && needRefresh){
            mPrlvOrderList.autoRefreshData();
        }
    }

    public int getOrderType() {
        return this.orderType;
    }

    public PullRefreshListView getPullRefreshListView() {
        return this.mPrlvOrderList;
    }

    /**
     * Starts a refresh and passes the last saved empty, hasMore and error state to initLoadMore.
     */
    public void reload(){
        mPrlvOrderList.autoRefreshData();
        mPrlvOrderList.initLoadMore(empty, hasMore, loadError, errorMessage);
    }

    public TabOrderFragment.OrderMessageHandler getHandler(){
        return handler;
    }
}
