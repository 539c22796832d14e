/*
 * Shows ChildItem.ProductListEntity rows in the item_local_sale layout. onBindViewHolder copies
 * the name, read count and two prices into TextViews and hands the image address to ImageLoader.
 * getItemCount and onBindViewHolder both read the caller's list, so the caller must tell the
 * adapter about any change before the rows show it.
 */
package com.torsano.oeshop.component.life.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.models.ChildItem;
import com.torsano.oeshop.R;

import java.util.List;

/**
 * 本地特卖 商品列表.
 */
public class LocalSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ChildItem.ProductListEntity> products;

    public LocalSaleAdapter(Context context, List<ChildItem.ProductListEntity> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous ViewHolder keeps no view references, so every bind looks its views up
        // again with findViewById.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_local_sale, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildItem.ProductListEntity product = products.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.item_localsale_title)).setText(product.productName);
        ((TextView) view.findViewById(R.id.localsale_haveview_count)).setText(String.valueOf(product.readCount));
        ((TextView) view.findViewById(R.id.localsale_price_before)).setText(product.marketPrice);
        ((TextView) view.findViewById(R.id.localsale_price_now)).setText(product.priceLow);
        ImageLoader.loadImage(context, (ImageView) view.findViewById(R.id.localsale_pic), product.image);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
