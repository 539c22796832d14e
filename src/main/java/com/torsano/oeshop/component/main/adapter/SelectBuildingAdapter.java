/*
 * Supplies one row per BuildingBean, showing the building's name in the item_auth_select layout.
 * It inflates a row only when the list has no recycled view to hand back.
 */
package com.torsano.oeshop.component.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsano.oeshop.R;
import com.torsano.oeshop.models.BuildingBean;

import java.util.List;

/**
 * Lists buildings by name. The list is held by reference, so callers change it in place and then
 * call notifyDataSetChanged.
 */
public class SelectBuildingAdapter extends BaseAdapter {

    private List<BuildingBean> buildings;
    private LayoutInflater inflater;

    public SelectBuildingAdapter(List<BuildingBean> buildings, Context context) {
        this.buildings = buildings;
        // The inflater is taken once from the context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem would throw on it, but is only called for positions
        // below this count.
        return buildings == null ? 0 : buildings.size();
    }

    @Override
    public BuildingBean getItem(int position) {
        return buildings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list attaches the row itself.
            convertView = inflater.inflate(R.layout.item_auth_select, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.tv_title);
        // The name is set on every bind, so a recycled row always shows its new building.
        title.setText(getItem(position).getBuildName());
        return convertView;
    }
}
