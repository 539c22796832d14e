/*
 * Shows a vertical list of goods. Each row is inflated from one layout into a GoodsHolder, whose
 * views are found through its binding. bindGoodsHolder fills the title, the low price, the
 * struck-through market price, the sale count and the image from the model at that position. A row
 * click goes to the shared item click listener with the position and model, if a listener was set
 * before binding.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cbase.common.imageloader.ImageLoader;
import com.torsano.lib.helper.AppHelper;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.JustifyTextView;
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.models.FineGoodsModel;

public class CrowdGoodsAdapter  extends ImageAdapterBase<FineGoodsModel> {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns GoodsHolder; adding another view
        // type would need a check here.
        bindGoodsHolder((GoodsHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }


    public CrowdGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * viewType and parent are not used; every row inflates the same layout.
     */
    public GoodsHolder createGoodsHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(inflateView(R.layout.item_crowd_vertical));
    }

    public void bindGoodsHolder(GoodsHolder holder, final int position) {
        final FineGoodsModel model = mData.get(position);
        // Full-width parentheses are swapped for ASCII ones, so a name containing （ and ） shows (
        // and ) instead.
        String title = model.getProductName().replace("（", "(");
        title = title.replace("）", ")");
        holder.mFineGoodsTitle.setText(title);
        // OR-ing the flag in keeps the existing paint flags, and doing so again on a recycled
        // holder where the flag is already set changes nothing.
        holder.mFineGoodsInvalidPrice.getPaint().setFlags(holder.mFineGoodsInvalidPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mFineGoodsPrice.setText(AppHelper.formatPrice(model.getPriceLow()));
        holder.mFineGoodsInvalidPrice.setText(AppHelper.formatPrice(model.getMarketPrice()));
        // The resource string is a format pattern that is filled with the sale count.
        String saleAmount = String.format(mContext.getResources().getString(R.string.crowd_sale_amount),
                model.getShowSaleCount());
        holder.mFineGoodsSaleAmount.setText(saleAmount);
        ImageLoader.loadImage(mContext, holder.mFineGoodsNetImg, model.getImage());
        if (mOnItemClickListener != null) {
            holder.fineGoodsLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the clicked layout as the view, along with the position captured at
                    // bind time.
                    mOnItemClickListener.onItemClick(view,position,model);
                }
            });
        }
    }

    public class GoodsHolder extends BaseViewHolder {
        @BindView(R.id.fine_goods_lyt)
        RelativeLayout fineGoodsLyt;
        @BindView(R.id.fine_goods_net_img)
        ImageView mFineGoodsNetImg;
        @BindView(R.id.fine_goods_title)
        JustifyTextView mFineGoodsTitle;
        @BindView(R.id.fine_goods_price_sign)
        TextView mFineGoodsPriceSign;
        @BindView(R.id.fine_goods_price)
        TextView mFineGoodsPrice;
        @BindView(R.id.fine_goods_invalid_price)
        TextView mFineGoodsInvalidPrice;
        @BindView(R.id.fine_goods_sale_amount)
        TextView mFineGoodsSaleAmount;

        public GoodsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
