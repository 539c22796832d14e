/*
 * Binds the list's rows from MineItem entries: icon, title, a divider hidden on the last row, and
 * right-hand text built by showCount. For an entry with a message action and a receiver, showCount
 * first gets the receiver's initial value, then gets each new count through a callback registered
 * on that row's text view. Rows are inflated only when there is no recycled view to reuse.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.tools.MessageObserver;
import com.torsano.oeshop.component.main.item.MineItem;

import java.util.List;

/**
 * Rows of the personal center list (item_mine_list): icon and title on the left, and on the right
 * the message count wrapped in the item's two tips, e.g. "您有3条新消息", shown only while the count
 * is above 0.
 */
public class MineListAdapter extends BaseAdapter {

    private Context context;
    private List<MineItem> items;

    public MineListAdapter(Context context, List<MineItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public MineItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_list, parent, false);
        }
        // final so the anonymous callback below can pass it to showCount.
        final MineItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(item.iconRes);
        ((TextView) convertView.findViewById(R.id.left_tv)).setText(item.titleRes);
        // Only the final row hides its divider; with 4 items, position 3 hides it and positions 0
        // to 2 show it.
        convertView.findViewById(R.id.v_divider).setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);
        TextView rightView = (TextView) convertView.findViewById(R.id.right_tv);
        // Cleared so that a recycled row from a counted entry does not keep its old count when the
        // new entry has no message action.
        rightView.setText("");
        if (item.msgAction != 0 && item.msgCountReceiver != null) {
            showCount(rightView, item, item.msgCountReceiver.getInitValue(context, item.msgAction));
            item.msgCountReceiver.setCallback(item.msgAction, new MessageObserver.MsgCountCallback<TextView>(rightView) {
                @Override
                protected void onMsgCountChanged(Context context, int msgNewCount, TextView view) {
                    showCount(view, item, msgNewCount);
                }
            });
        }
        return convertView;
    }

    /**
     * Gives empty text when the count is 0 or less, or when there is no tip. Otherwise it joins
     * the tip string, the count and the end string, which is empty when tipEndRes is 0. For
     * example, a count of 5 with tipEndRes 0 shows the tip text followed by "5".
     */
    private void showCount(TextView view, MineItem item, int count) {
        if (count <= 0 || item.tipRes == 0) {
            view.setText("");
            return;
        }
        String end = item.tipEndRes == 0 ? "" : context.getString(item.tipEndRes);
        view.setText(context.getString(item.tipRes) + count + end);
    }
}
