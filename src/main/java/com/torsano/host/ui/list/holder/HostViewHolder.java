/*
 * Holds one host row's name text and checked mark. Both are found by id once, when the holder is
 * created, so binding code can reuse them through the getters.
 */
package com.torsano.host.ui.list.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.config.R;

public class HostViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    ImageView checkedView;

    public HostViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_select_host_name);
        checkedView = itemView.findViewById(R.id.iv_select_host_checked);
    }

    public TextView getNameView() {
        return nameView;
    }

    public ImageView getCheckedView() {
        return checkedView;
    }
}
