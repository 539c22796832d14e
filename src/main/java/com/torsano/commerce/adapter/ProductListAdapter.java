/*
 * Binds a horizontal list of products into cards. Each card shows an image, a title, the current
 * price and a struck-through market price, and both prices are converted from fen to yuan. Margins
 * depend on position, so the outer edges at both ends of the row are wider. Each card handles raw
 * touches itself: a press and release within a small horizontal distance opens the product detail
 * screen, passing the product id as a string extra.
 */
package com.torsano.commerce.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.ProductDetailActivity;
import com.torsano.commerce.models.ChildItem;
import com.torsano.lib.util.CommonUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    /**
     * Held weakly so the adapter does not keep the context alive; it is read only when inflating
     * cards.
     */
    private WeakReference<Context> contextRef;
    private List<ChildItem.ProductListEntity> products = null;

    public ProductListAdapter(Context context, List<ChildItem.ProductListEntity> products) {
        this.products = products;
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(
                LayoutInflater.from(contextRef.get()).inflate(
                        R.layout.shop_item_life_tabs, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        float density = CommonUtil.getScreenDensity(holder.itemView.getContext());
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Example at density 2. A single item gets 30px on both sides. The first of several gets
        // 30 left and 20 right. The last gets 0 left and 30 right, and every other card gets 0
        // left and 20 right.
        if (position == 0) {
            lp.leftMargin = (int) (15 * density);
            lp.rightMargin = (int) ((products.size() == 1 ? 15 : 10) * density);
        } else if (position == products.size() - 1) {
            lp.leftMargin = 0;
            lp.rightMargin = (int) (15 * density);
        } else {
            lp.leftMargin = 0;
            lp.rightMargin = (int) (10 * density);
        }

        final ChildItem.ProductListEntity item = products.get(position);
        holder.title.setText(item.productName);
        holder.price.setText("¥" + CommonUtil.fenToYuan(item.priceLow));
        // setFlags replaces all the paint flags with strike-through plus anti-alias.
        holder.originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        holder.originPrice.setText("¥" + CommonUtil.fenToYuan(item.marketPrice));
        ImageLoader.loadImage(holder.itemView.getContext(), holder.image, item.image);

        // A new listener is attached on each bind and captures this position's item and holder.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            float downX;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            downX = event.getRawX();
                            break;

                        case MotionEvent.ACTION_UP:
                            float endX = event.getRawX();
                            // Only horizontal raw movement is checked. Example: a press at 100 and
                            // a release at 103.5 give 3.5, which is under the slop of 4, so it
                            // counts as a tap.
                            if (Math.abs(endX - downX) < clickSlop) {
                                openDetail();
                            }

                            break;
                    }
                }

                // Returning true consumes every event, so the view's own click and press handling
                // never runs.
                return true;
            }

            void openDetail() {
                Intent detailIntent = new Intent(holder.itemView.getContext(), ProductDetailActivity.class);
                // The numeric id is turned into a string before it goes into the extra.
                detailIntent.putExtra("productId", item.productId+"");
                holder.itemView.getContext().startActivity(detailIntent);
            }
        });
    }

    /**
     * Measured in raw screen pixels and not scaled by density.
     */
    private final float clickSlop = 4;

    @Override
    public int getItemCount() {
        return products.size();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView originPrice;

        public ProductViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.iv_goods_pic);
            this.title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            this.price = (TextView) itemView.findViewById(R.id.tv_actual_price);
            this.originPrice = (TextView) itemView.findViewById(R.id.tv_origin_price);
        }
    }
}
