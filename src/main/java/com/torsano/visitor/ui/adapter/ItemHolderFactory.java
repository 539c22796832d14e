/*
 * Turns a RecyclerView view type into an inflated item view and the holder that binds it. Type 2
 * pairs the device selection row with DeviceHolder, and type 3 pairs the building selection row
 * with BuildingHolder. layoutFor and createViewHolder each switch on the same numbers, so a new
 * type needs a case in both.
 */
package com.torsano.visitor.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torsano.visitor.R;
import com.torsano.visitor.base.ListAdapter2;
import com.torsano.visitor.ui.adapter.holder.BuildingHolder;
import com.torsano.visitor.ui.adapter.holder.DeviceHolder;

public class ItemHolderFactory {
    public static int layoutFor(int type) {
        switch (type) {
            case 2:
                return R.layout.item_dialog_select_device;
            case 3:
                return R.layout.item_dialog_select_buiding;

        }
        return 0;
    }

    public static RecyclerView.ViewHolder createViewHolder(ListAdapter2 adapter, ViewGroup parent, int viewType) {
        int layoutResID = layoutFor(viewType);
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // but leaves attaching the view to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResID, parent, false);
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 2:
                holder = new DeviceHolder(adapter, itemView);
                break;
            case 3:
                holder = new BuildingHolder(adapter, itemView);
                break;

        }
        return holder;
    }
}
