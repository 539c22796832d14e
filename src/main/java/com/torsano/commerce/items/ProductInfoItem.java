/*
 * Renders a single cell that summarises a ProductDetail. measureItem gives one cell when a detail
 * exists and none otherwise. onBindItem writes the name, the crossed-out market price, the real
 * price and the recommend flag into the holder.
 */
package com.torsano.commerce.items;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.models.ProductDetail;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

public class ProductInfoItem extends  CellItem<ProductDetail ,ProductInfoItem.InfoViewHolder>  {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.item_product_info, parent,false);

        return new InfoViewHolder(itemView);
    }

    @Override
    protected void onBindItem(InfoViewHolder holder, ProductDetail item, int position) {
        holder.mTvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);  //中划线
        // The market price comes from getFakePrice with a ¥ prefix, while the real price text
        // carries no ¥ of its own. setFlags replaces the paint's flags with strike-through plus
        // anti-aliasing.
        holder.mTvMarketPrice.setText("¥"+ CommonUtil.fenToYuan(item.getFakePrice()));
        holder.mTvRealPrice.setText(CommonUtil.fenToYuan(item.getRealPrice()));
        // Only 1 shows the recommend strip; 0 or any other value hides it with GONE so it takes no
        // space.
        if (item.getRecommend() == 1) { //是否是推荐商品(0非；1是)
            holder.mLlRecommandFlag.setVisibility(View.VISIBLE);
        }else {
            holder.mLlRecommandFlag.setVisibility(View.GONE);
        }
        holder.mTvProductName.setText(item.getName());

    }

    @Override
    protected int measureItem(ProductDetail allData) {
        // A null detail gives no cell instead of throwing.
        if (allData == null) {
            return 0;
        }else {
            return 1;
        }
    }

    public static class InfoViewHolder extends ItemHolder{
        @BindView(R.id.tv_product_name)
        TextView mTvProductName;
        @BindView(R.id.tv_money_flag)
        TextView mTvMoneyFlag;
        @BindView(R.id.tv_real_price)
        TextView mTvRealPrice;
        @BindView(R.id.tv_market_price)
        TextView mTvMarketPrice;
        @BindView(R.id.ll_recommond_flag)
        LinearLayout mLlRecommandFlag;
        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
