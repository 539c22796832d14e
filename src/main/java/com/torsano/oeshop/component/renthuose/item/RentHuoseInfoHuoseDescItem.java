/*
 * Shows a listing's free-text description as one cell. The bold title and the 14sp content
 * TextView are both created when the holder is made, so binding only sets the content text.
 * measureItem drives visibility: a null or empty description produces no row at all.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsano.cwidget.core.CellItem;
import com.torsano.cwidget.core.ItemHolder;
import com.torsano.lib.util.CommonUtil;
import com.torsano.oeshop.R;

/**
 * The owner's description of a listing, under a "房源描述" title.
 */
public class RentHuoseInfoHuoseDescItem extends CellItem<String, RentHuoseInfoHuoseDescItem.ViewHolder> {

    /**
     * Views are built here once, and the holder keeps a direct reference to the content view, so
     * binding needs no lookup. Bottom padding is the full 15dp, while top padding is half of it.
     */
    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtil.dpToPx(getActivity(), 15);
        root.setPadding(padding, padding / 2, padding, padding);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(getActivity());
        title.setText("房源描述");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(getActivity().getResources().getColor(R.color.black));
        root.addView(title);
        TextView content = new TextView(getActivity());
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setPadding(0, CommonUtil.dpToPx(getActivity(), 4), 0, 0);
        root.addView(content);
        return new ViewHolder(root, content);
    }

    @Override
    protected void onBindItem(ViewHolder viewHolder, String description, int position) {
        viewHolder.mTvContent.setText(description);
    }

    @Override
    protected int measureItem(String description) {
        // TextUtils.isEmpty treats null and "" alike, so either one gives zero rows.
        return TextUtils.isEmpty(description) ? 0 : 1;
    }

    public static class ViewHolder extends ItemHolder {
        TextView mTvContent;

        public ViewHolder(LinearLayout itemView, TextView content) {
            super(itemView);
            mTvContent = content;
        }
    }
}
