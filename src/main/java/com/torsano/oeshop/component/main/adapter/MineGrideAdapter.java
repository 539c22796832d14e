/*
 * Supplies the grid's cells from a list of MineItem entries, inflating a cell only when there is
 * no recycled view to reuse. Each bind sets icon, title and tip, then, for an entry that has both
 * a message action and a receiver, reads the current count from the receiver and registers a
 * callback that shows or hides the hint dot as the count changes. The list is held by reference,
 * so in-place changes appear after notifyDataSetChanged.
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
 * Cells of the personal center grid (item_mine_gride): icon, title and tip. Entries with a
 * message action show the hint dot while their count is above 0.
 */
public class MineGrideAdapter extends BaseAdapter {

    private Context context;
    private List<MineItem> items;

    public MineGrideAdapter(Context context, List<MineItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list reads as an empty grid; getItem has no such guard and is only reached for
        // positions below this count.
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
            // attachToRoot is false because the AdapterView attaches the cell itself; later binds
            // reuse this view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_gride, parent, false);
        }
        MineItem item = getItem(position);
        ((ImageView) convertView.findViewById(R.id.mine_gride_img)).setImageResource(item.iconRes);
        ((TextView) convertView.findViewById(R.id.mine_gride_title)).setText(item.titleRes);
        TextView tipView = (TextView) convertView.findViewById(R.id.asert_less);
        // A tip of 0 means none, and the text is cleared rather than left alone because a recycled
        // cell may still hold an earlier entry's tip.
        if (item.tipRes != 0) {
            tipView.setText(item.tipRes);
        } else {
            tipView.setText("");
        }
        final ImageView hintView = (ImageView) convertView.findViewById(R.id.iv_msg_hint);
        // Hidden first so that a recycled cell whose old entry showed the dot does not keep it
        // when the new entry has no message action.
        hintView.setVisibility(View.GONE);
        if (item.msgAction != 0 && item.msgCountReceiver != null) {
            int count = item.msgCountReceiver.getInitValue(context, item.msgAction);
            hintView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            // The callback holds this cell's hintView, so later count changes reach the view
            // without another getView call.
            item.msgCountReceiver.setCallback(item.msgAction, new MessageObserver.MsgCountCallback<ImageView>(hintView) {
                @Override
                protected void onMsgCountChanged(Context context, int msgNewCount, ImageView view) {
                    view.setVisibility(msgNewCount > 0 ? View.VISIBLE : View.GONE);
                }
            });
        }
        return convertView;
    }
}
