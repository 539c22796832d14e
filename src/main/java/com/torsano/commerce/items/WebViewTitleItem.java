/*
 * Shows a bound string as a plain title row: the holder gets its TextView through ButterKnife, and
 * binding puts the string into it unchanged.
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

public class WebViewTitleItem extends CellItem<String, WebViewTitleItem.ViewHolder> {


    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_webview_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItem(ViewHolder holder, String data, int position) {
        holder.mTvTitle.setText(data);
    }

    @Override
    protected int measureItem(String data) {
        // Any non-null string, the empty one included, reports 1; only null reports 0.
        return data == null ? 0 : 1;
    }

    static class ViewHolder extends ItemHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills mTvTitle from tv_title before the holder is returned, so onBindItem can use
            // the field directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
