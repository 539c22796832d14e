/*
 * Wraps another RecyclerView adapter and appends one extra row at the end for a load-more footer.
 * Every other position, view type, holder creation and binding is passed to the wrapped adapter
 * unchanged. getItemCount adds one to reserve the last position, and getItemViewType marks that
 * position with a private type so that onCreateViewHolder and onBindViewHolder can route it.
 * Binding the footer row stores its holder, which getLoadMoreView reads, so that method returns
 * null until the footer has been bound once. Observer registration and attach/detach calls go to
 * both this adapter and the wrapped one.
 */
package com.torsano.oeshop.common.widgets.recyloadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;

/**
 *
 * 将加载更多数据的 Item View 作为一个独立的 View 来展示的 Adapter
 *
 */
public class LoadMoreAdapter extends RecyclerView.Adapter {

    /**
     * 标记加载更多Item View 的 View Type
     */
    private static final int TYPE_LOAD_MORE = -11111;

    private Context mContext;
    /**
     * Stays null until onBindViewHolder reaches the last position, and each later bind of the
     * footer replaces it.
     */
    private LoadMoreViewHolder mLoadMoreHolder;
    private RecyclerView.Adapter mChildAdapter;

    public LoadMoreAdapter(Context context, RecyclerView.Adapter adapter) {
        mContext = context;
        mChildAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // With a child holding 3 items, getItemCount is 4, so position 3 is the footer and
        // positions 0 to 2 map to the child directly, because nothing comes before them.
        if(position == getItemCount() - 1){
            return TYPE_LOAD_MORE;
        }else {
            // 除了最后一个 Item 是作为加载更多的显示之外，其他 Item 交给原始的 Adapter 获取 View Type 并返回
            return mChildAdapter.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routing here is by type alone, so the child adapter's own view types must differ from
        // TYPE_LOAD_MORE.
        if(viewType == TYPE_LOAD_MORE){
            return new LoadMoreViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.view_loadmore, parent, false));
        }else {
            // 如果是其它的 View Type，交给原始 Adapter 去处理
            return mChildAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == TYPE_LOAD_MORE){
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // Remembers the latest bound footer holder so getLoadMoreView can return its view.
            mLoadMoreHolder = loadMoreViewHolder;

             //显示加载中
            loadMoreViewHolder.mLoadMoreFooterView.onLoading(null);
        }else {
            // 如果是其它的 View，交给原始的 Adapter 去处理
            mChildAdapter.onBindViewHolder(holder, position);
        }
    }


    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private in.srain.cube.views.loadmore.LoadMoreDefaultFooterView mLoadMoreFooterView;
        public  LoadMoreViewHolder(View view){
            super(view);
            // The root view of view_loadmore must be this footer class, or constructing the holder
            // throws ClassCastException.
            mLoadMoreFooterView = (in.srain.cube.views.loadmore.LoadMoreDefaultFooterView) view;
        }

        public void setOnClickListener(View.OnClickListener l) {
            mLoadMoreFooterView.setOnClickListener(l);
        }

    }



    /**
     * 获取加载更多的 View
     */
    public in.srain.cube.views.loadmore.LoadMoreDefaultFooterView getLoadMoreView() {
        if (mLoadMoreHolder != null) {
            return mLoadMoreHolder.mLoadMoreFooterView;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // 需要额外的 Item 来显示加载更多
        return mChildAdapter.getItemCount() + 1;
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // The same observer is registered on the child, so the child's own notify calls reach the
        // RecyclerView directly; its positions still line up because the footer comes after them.
        mChildAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mChildAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mChildAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mChildAdapter.onDetachedFromRecyclerView(recyclerView);
    }

}
