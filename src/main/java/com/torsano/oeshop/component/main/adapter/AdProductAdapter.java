/*
 * Shows a list of advertised products in a RecyclerView. Each row inflates item_advert_product,
 * wraps it in an AdProductViewHolder and fills it through that holder's bind with the product at
 * its position.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.component.fixrecord.adapter.BaseViewHolder2;
import com.torsano.oeshop.models.AdProductModel;

import java.util.List;

public class AdProductAdapter extends RecyclerView.Adapter<BaseViewHolder2> {

    Context context;
    List<AdProductModel> products;
    /**
     * Created once from the constructor's context, so every row inflation reuses it.
     */
    private LayoutInflater inflater;

    public AdProductAdapter(Context context, List<AdProductModel> list) {
        this.context = context;
        this.products = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_advert_product, parent, false);
        return new AdProductViewHolder(context, v);
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns AdProductViewHolder instances.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        ((AdProductViewHolder) holder).bind(products.get(position));
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

}
