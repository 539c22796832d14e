/*
 * Holder for one row of a segmented list section; it passes the item view straight to ItemHolder.
 */
package com.torsano.oeshop.common.widgets.adapter;

import android.view.View;

import com.torsano.cwidget.core.ItemHolder;

/**
 * 分段列表中一行的 ViewHolder
 */
public class BaseViewHolder extends ItemHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
