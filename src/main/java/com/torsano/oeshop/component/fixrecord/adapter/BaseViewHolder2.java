/*
 * Common holder type that lets RecordAdapter keep both parent and child row holders.
 */
package com.torsano.oeshop.component.fixrecord.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    public BaseViewHolder2(View itemView) {
        super(itemView);
    }
}
