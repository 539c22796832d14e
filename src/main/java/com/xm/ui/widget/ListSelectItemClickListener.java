/*
 * Forwards clicks on the extra spinner's items to a ListSelectItem: the chosen text goes into its
 * tv_right label, toggleExtraView(true) is called, then the item's own listener, if set, gets the
 * same position, text and tag.
 */
package com.xm.ui.widget;

import android.widget.TextView;

import com.xm.ui.widget.listselectitem.extra.adapter.ExtraSpinnerAdapter;

import demo.xm.com.libxmfunsdk.R;

class ListSelectItemClickListener implements ExtraSpinnerAdapter.OnExtraSpinnerItemListener {
    final ListSelectItem listSelectItem;

    ListSelectItemClickListener(ListSelectItem item) {
        listSelectItem = item;
    }

    @Override
    public void onItemClick(int pos, String text, Object tag) {
        TextView tv = (TextView) listSelectItem.findViewById(R.id.tv_right);
        if (null != tv) {
            tv.setText(text);
        }
        listSelectItem.toggleExtraView(true);
        if (null != listSelectItem.onExtraSpinnerItemListener) {
            listSelectItem.onExtraSpinnerItemListener.onItemClick(pos, text, tag);
        }
    }
}
