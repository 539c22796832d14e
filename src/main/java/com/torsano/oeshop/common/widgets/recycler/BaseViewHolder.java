/*
 * Holder for one card in the card list; it passes the item view straight to ItemHolder.
 */
package com.torsano.oeshop.common.widgets.recycler;

import android.view.View;

import com.torsano.cwidget.core.ItemHolder;

/**
 * 卡片列表中一张卡片的 ViewHolder，被回收时 onRecycled 释放资源
 */
public class BaseViewHolder extends ItemHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
