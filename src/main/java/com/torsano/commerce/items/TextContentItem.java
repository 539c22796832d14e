/*
 * Shows one string as a label cell. A non-null string yields one cell and null yields none, and
 * onBindItem sets the string on the TextView bound in the holder.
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
 * 中心内容标签
 */

public class TextContentItem extends CellItem<String, TextContentItem.TextViewHolder> {
    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int parentViewType) {
        // The inflater comes from the parent's context, not from the item's activity.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_content, parent, false);
        return new TextViewHolder(itemView);
    }

    @Override
    protected void onBindItem(TextViewHolder holder, String label, int index) {
        holder.mTvLabel.setText(label);
    }

    @Override
    protected int measureItem(String s) {
        // An empty string is not null, so it still produces one blank cell.
        if (null == s) {
            return 0;
        }
        return 1;
    }

    static class TextViewHolder extends ItemHolder {
        @BindView(R.id.tv_living_home)
        TextView mTvLabel;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
