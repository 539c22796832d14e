/*
 * Shows a list of products as rows in a cell-based list. measureItem reports one row per product,
 * and createViewHolder inflates the row layout and binds its views. onBindItem fills the row for
 * one index and opens the product detail screen on tap. The location set through setLocation is
 * shared by every row and sent with each tap.
 */
package com.torsano.commerce.items;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.commerce.R;
import com.torsano.commerce.activities.NewProductDetailActivity;
import com.torsano.commerce.models.ProductDetail;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

import java.util.List;

/**
 * 商品列表, 每个商品一行, 点击进入商品详情
 */
public class ProductItem extends CellItem<List<ProductDetail>, ProductItem.ProductViewHolder> {

    /**
     * Both stay null until setLocation is called, and are then passed unchanged as the "lat" and
     * "lng" extras.
     */
    private String lat;
    private String lng;

    public void setLocation(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    protected int measureItem(List<ProductDetail> products) {
        // A null list counts as zero rows.
        return products == null ? 0 : products.size();
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_shop_detail_product, parent, false);
        return new ProductViewHolder(itemView);
    }

    @Override
    protected void onBindItem(ProductViewHolder holder, List<ProductDetail> products, int index) {
        final ProductDetail product = products.get(index);
        List<ProductDetail.Image> images = product.getImgList();
        // Only the first image is shown; a null or empty image list passes null to the image
        // loader.
        String image = images == null || images.isEmpty() ? null : images.get(0).getImg();
        ImageLoader.loadImage(activity, holder.mIvIcon, image);
        holder.mTvName.setText(product.getName());
        // The real price and the fake price are both converted with CommonUtil.fenToYuan and
        // prefixed with the currency sign string.
        holder.mTvPrice.setText(activity.getString(R.string.sign_money) + CommonUtil.fenToYuan(product.getRealPrice()));
        holder.mTvFakePrice.setText(activity.getString(R.string.sign_money) + CommonUtil.fenToYuan(product.getFakePrice()));
        // The sold count is turned into text and used as the argument of a format string resource.
        holder.mTvSale.setText(activity.getString(R.string.crowd_sale_amount, String.valueOf(product.getSoldCount())));
        // The count label is shown only when quantity is exactly 0; for example, a quantity of 3
        // hides it.
        holder.mTvCount.setVisibility(product.getQuantity() != 0 ? View.GONE : View.VISIBLE);
        // Each bind sets a new listener, replacing the one for the row's previous product, so a
        // reused row opens the product it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lat and lng are read at tap time, so a setLocation call made after binding still
                // reaches the detail screen.
                Intent intent = new Intent(activity, NewProductDetailActivity.class);
                intent.putExtra("productId", product.getProductId());
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                activity.startActivity(intent);
            }
        });
    }

    static class ProductViewHolder extends ItemHolder {
        @BindView(R.id.iv_surround_shopdetail_hoticon)
        ImageView mIvIcon;
        @BindView(R.id.tv_surround_shopdetail_hotname)
        TextView mTvName;
        @BindView(R.id.tv_product_count)
        TextView mTvCount;
        @BindView(R.id.tv_surround_shopdetail_hotmoney)
        TextView mTvPrice;
        @BindView(R.id.tv_surround_shopdetail_hotmoldmoney)
        TextView mTvFakePrice;
        @BindView(R.id.tv_surround_shopdetail_hotsale)
        TextView mTvSale;

        ProductViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView right after construction, before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
