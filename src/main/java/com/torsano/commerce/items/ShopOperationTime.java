/*
 * Shows the shop's opening time as one text line. A non-null string yields one cell and null
 * yields none, and onBindItem sets the string as given into the TextView of the inflated layout.
 */
package com.torsano.commerce.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.commerce.R;
import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;

/**
 * 店铺营业时间
 */

public class ShopOperationTime extends CellItem<String, ShopOperationTime.OpenTimeViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_shop_open_time, parent, false);
        return new OpenTimeViewHolder(itemView);
    }

    @Override
    protected void onBindItem(OpenTimeViewHolder holder, String openTime, int index) {
        holder.mTvOpenTime.setText(openTime);
    }

    @Override
    protected int measureItem(String s) {
        // Only null hides the cell, so an empty string still makes one cell with blank text.
        if (null == s) {
            return 0;
        }
        return 1;
    }

    /**
     * Package-private holder whose field is filled by ButterKnife.bind in the constructor.
     */
    static class OpenTimeViewHolder extends ItemHolder {
        @BindView(R.id.tv_open_time)
        TextView mTvOpenTime;

        OpenTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
