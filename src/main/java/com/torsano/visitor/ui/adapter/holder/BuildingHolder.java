/*
 * Binds a BuildInfo's building name into a text view that is looked up once in the constructor and
 * reused on every bind; null data leaves the view untouched.
 */
package com.torsano.visitor.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.torsano.visitor.R;
import com.torsano.visitor.base.ItemViewHolder;
import com.torsano.visitor.base.ListAdapter2;
import com.torsano.visitor.model.bean.BuildInfo;

public class BuildingHolder extends ItemViewHolder<BuildInfo> {
        TextView nameView;

    public BuildingHolder(ListAdapter2 adapter, View itemView) {
        super(adapter, itemView);
        nameView = itemView.findViewById(R.id.dialog_select_buiding_tv_name);
    }

    @Override
    public void bind(BuildInfo data, int position) {
        if (data != null) {
            nameView.setText(data.getBuildingName());
        }
    }
}
