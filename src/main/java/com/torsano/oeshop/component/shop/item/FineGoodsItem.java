/*
 * Binds a list of FineGoodsModel into goods cards, one per model; a null list gives no cards. Each
 * card shows the product name, the low price, the market price struck through, the sale count and
 * an image. If a listener is set, tapping a card reports its position and model.
 */
package com.torsano.oeshop.component.shop.item;

import android.graphics.Paint;
import android.view.LayoutInflater;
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
import com.torsano.oeshop.common.widgets.adapter.BaseViewHolder;
import com.torsano.oeshop.common.widgets.adapter.BaseAdapter2;
import com.torsano.oeshop.models.FineGoodsModel;

import java.util.List;

public class FineGoodsItem extends BaseAdapter2<List<FineGoodsModel>, FineGoodsItem.GoodsHolder> {

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        // Unlike the other bindings here, the inflater takes its context from getContext().
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_crowd_vertical, parent, false);
        return new GoodsHolder(view);
    }

    @Override
    protected int getItemCount(List<FineGoodsModel> list) {
        // Zero rows for null means bindViewHolder below never receives a null list.
        return list != null ? list.size() : 0;
    }

    @Override
    protected void bindViewHolder(GoodsHolder holder, List<FineGoodsModel> list, final int position) {
        final FineGoodsModel model = list.get(position);
        String title = model.getProductName();
        holder.mFineGoodsTitle.setText(title);

        // Strike-through is added to the paint's existing flags, keeping the others. It runs on
        // every bind because holders are reused.
        holder.mFineGoodsInvalidPrice.getPaint().setFlags(holder.mFineGoodsInvalidPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both prices pass through AppHelper.formatPrice; the low price is the current price, and
        // the market price goes into the struck-through view.
        String priceLow = AppHelper.formatPrice(model.getPriceLow());
        holder.mFineGoodsPrice.setText(priceLow);
        String marketPrice = AppHelper.formatPrice(model.getMarketPrice());
        holder.mFineGoodsInvalidPrice.setText(marketPrice);

        // The sale count comes from getShowSaleCount.
        String saleAmount  = String.format(context.getResources().getString(R.string.crowd_sale_amount), model.getShowSaleCount());
        holder.mFineGoodsSaleAmount.setText(saleAmount);

        ImageLoader.loadImage(context, holder.mFineGoodsNetImg, model.getImage());

        // A listener is attached only when one is set; it captures this bind's position and model.
        if (listener != null) {
            holder.fineGoodsLyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, position, model);
                }
            });
        }
    }

    /**
     * Inner holder whose views ButterKnife binds in its constructor.
     */
    public class GoodsHolder extends BaseViewHolder {
        @BindView(R.id.fine_goods_net_img)
        ImageView mFineGoodsNetImg;
        @BindView(R.id.fine_goods_title)
        TextView mFineGoodsTitle;
        @BindView(R.id.fine_goods_price)
        TextView mFineGoodsPrice;
        @BindView(R.id.fine_goods_price_sign)
        TextView mFineGoodsPriceSign;
        @BindView(R.id.fine_goods_invalid_price)
        TextView mFineGoodsInvalidPrice;
        @BindView(R.id.fine_goods_sale_amount)
        TextView mFineGoodsSaleAmount;
        @BindView(R.id.fine_goods_lyt)
        RelativeLayout fineGoodsLyt;
        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
