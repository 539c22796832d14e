/*
 * Shows a horizontally scrolling strip of products for one product group and lets the user open
 * the full product list for that group. The constructor fixes the group name and id that are
 * passed on. Each bind builds a fresh horizontal layout manager and a ProductListAdapter wrapped
 * in a PullRefreshAdapter, so that a "more" footer can follow the last product. Reaching the end
 * of the strip and tapping that footer both call openProductList, which starts ProductListActivity
 * with the id and name as extras.
 */
package com.torsano.commerce.items;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.ui.pullrefresh.PullRefreshAdapter;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.ProductListActivity;
import com.torsano.commerce.adapter.ProductListAdapter;
import com.torsano.commerce.models.ChildItem;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.cwidget.widget.CustomHorizontalMoreRecyclerView;

import java.util.List;

public class LifeEntersItem extends CellItem<List<ChildItem.ProductListEntity>, LifeEntersItem.LifeEntersViewHolder> {

    /**
     * Group name and id, read only by openProductList and passed unchanged as the "spuName" and
     * "spuId" extras.
     */
    private String spuName;
    private int spuId;

    public LifeEntersItem(String spuName, int spuId) {
        this.spuName = spuName;
        this.spuId = spuId;
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.shop_item_life_enters, parent, false);
        return new LifeEntersViewHolder(view);
    }

    @Override
    protected void onBindItem(LifeEntersViewHolder holder, List<ChildItem.ProductListEntity> list, int position) {
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recyclerView.setLayoutManager(manager);
        // Tells the list that its own size does not depend on the adapter's contents, so content
        // changes need not relayout the strip.
        holder.recyclerView.setHasFixedSize(true);
        ProductListAdapter adapter = new ProductListAdapter(holder.recyclerView.getContext(), list);
        // The footer is added through PullRefreshAdapter, so the product adapter has to be wrapped
        // before it is set on the list.
        PullRefreshAdapter pullAdapter = new PullRefreshAdapter(adapter);
        holder.recyclerView.setAdapter(pullAdapter);
        // Inflated against the strip with attachToRoot false, so it gets the strip's layout params
        // but is attached only by the adapter as its footer.
        View loadMoreItem = LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_life_goods_horizontal_more, holder.recyclerView, false);
        pullAdapter.addFooterView(loadMoreItem);
        holder.recyclerView.setCallback(new CustomHorizontalMoreRecyclerView.OnEndReachedListener() {
            @Override
            public void onEndReached() {
                openProductList();
            }
        });
        loadMoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProductList();
            }
        });

    }

    /**
     * Relies on the activity held by the base item; spuId goes in as an int extra and spuName as a
     * String extra.
     */
    private void openProductList() {
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("spuId", spuId);
        intent.putExtra("spuName", spuName);
        activity.startActivity(intent);
    }

    @Override
    public int getSpan(int position) {
        return 1;
    }

    @Override
    protected int measureItem(List<ChildItem.ProductListEntity> data) {
        return data == null ? 0 : 1;
    }

    static class LifeEntersViewHolder extends ItemHolder {

        CustomHorizontalMoreRecyclerView recyclerView;

        LifeEntersViewHolder(View itemView) {
            super(itemView);
            // The cast throws ClassCastException unless shop_rv_enters is a
            // CustomHorizontalMoreRecyclerView, which setCallback in onBindItem needs.
            recyclerView = (CustomHorizontalMoreRecyclerView) itemView.findViewById(R.id.shop_rv_enters);
        }
    }
}
