/*
 * Shows a listing's other requirements as one cell, with a fixed bold title and one content line.
 * The data is a string of comma-separated 1-based codes. onBindItem maps each code to its name in
 * other_claim_arr2 and joins the names with "、". The holder's views are built once in
 * createViewHolder, and binding only replaces the content text.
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
 * Other requirements of a listing. The data is a comma-separated list of requirement numbers
 * starting at 1, shown by name from other_claim_arr2 and joined with "、".
 */
public class RentHuoseInfoLimitItem extends CellItem<String, RentHuoseInfoLimitItem.ViewHolder> {

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = CommonUtil.dpToPx(getActivity(), 15);
        root.setPadding(padding, padding / 2, padding, padding / 2);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(getActivity());
        title.setText("其他要求");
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
    protected void onBindItem(ViewHolder viewHolder, String limit, int position) {
        String[] names = getActivity().getResources().getStringArray(R.array.other_claim_arr2);
        StringBuilder builder = new StringBuilder();
        // Example, with four names in the array: "1, 3,x,0" gives names[0]、names[2]. Spaces are
        // trimmed. "x" fails to parse and is skipped, and "0" becomes index -1, which is below
        // range and also skipped. No bad code stops the loop.
        for (String code : limit.split(",")) {
            int index;
            try {
                index = Integer.parseInt(code.trim()) - 1;
            } catch (NumberFormatException e) {
                continue;
            }
            if (index < 0 || index >= names.length) {
                continue;
            }
            // The separator goes before every name except the first one appended, so skipped codes
            // never leave a leading or doubled "、".
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(names[index]);
        }
        // If every code is skipped, the content is empty but the title still shows, because
        // measureItem checks only whether the raw string is empty.
        viewHolder.mTvContent.setText(builder.toString());
    }

    @Override
    protected int measureItem(String limit) {
        // No requirements hides the cell.
        return TextUtils.isEmpty(limit) ? 0 : 1;
    }

    public static class ViewHolder extends ItemHolder {
        TextView mTvContent;

        public ViewHolder(LinearLayout itemView, TextView content) {
            super(itemView);
            mTvContent = content;
        }
    }
}
