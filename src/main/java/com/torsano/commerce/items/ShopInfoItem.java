/*
 * Shows one shop's name as a single list cell, plus a discount line built from two prices when the
 * model's full-to-off flag is 1. measureItem yields one cell for a model and none for null, and
 * onBindItem fills the holder that createViewHolder inflates.
 */
package com.torsano.commerce.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.commerce.models.ShopModel;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;

public class ShopInfoItem extends CellItem<ShopModel, ShopInfoItem.InfoViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        return new InfoViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_coupon_shop_info, parent, false));
    }

    @Override
    protected void onBindItem(InfoViewHolder infoViewHolder, ShopModel data, int index) {
        infoViewHolder.mTvShopName.setText(data.getShopName());

        // Only the exact value 1 shows the flag, and any other value hides it. Hiding it in the
        // else branch matters because a holder bound earlier to a discounted shop would otherwise
        // stay visible.
        if (data.getIsFullToOff() == 1) {
            infoViewHolder.mTvDiscountFlag.setVisibility(View.VISIBLE);
            // Both prices pass through CommonUtil.fenToYuan before they fill the string resource's
            // two arguments, full price first.
            infoViewHolder.mTvDiscountFlag.setText(getActivity().getString(R.string.shop_coupon_discount_hint,
                    CommonUtil.fenToYuan(data.getFullPrice()),
                    CommonUtil.fenToYuan(data.getOffPrice())));
        } else {
            infoViewHolder.mTvDiscountFlag.setVisibility(View.GONE);
        }
    }

    @Override
    protected int measureItem(ShopModel data) {
        if (data == null) {
            return 0;
        }
        return 1;
    }

    public static class InfoViewHolder extends ItemHolder {
        @BindView(R.id.tv_discount_flag)
        TextView mTvDiscountFlag;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;

        public InfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
