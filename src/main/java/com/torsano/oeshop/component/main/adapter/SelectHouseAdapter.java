/*
 * Supplies one row per RoomInfo, showing the room's name in the same item_auth_select layout used
 * for buildings. Rows are inflated only when no recycled view is passed in.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.RoomInfo;

import java.util.List;

/**
 * Lists rooms by name. The list is held by reference, so callers change it in place and then
 * call notifyDataSetChanged.
 */
public class SelectHouseAdapter extends BaseAdapter {

    private List<RoomInfo> rooms;
    private LayoutInflater inflater;

    public SelectHouseAdapter(List<RoomInfo> rooms, Context context) {
        this.rooms = rooms;
        // Built once from the given context and shared by every row inflation.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem is only reached for positions below this count.
        return rooms == null ? 0 : rooms.size();
    }

    @Override
    public RoomInfo getItem(int position) {
        return rooms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with attachToRoot false because the list adds the row to its parent.
            convertView = inflater.inflate(R.layout.item_auth_select, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        // Set on every bind so a reused row never shows the previous room.
        title.setText(getItem(position).getRoomName());
        return convertView;
    }
}
