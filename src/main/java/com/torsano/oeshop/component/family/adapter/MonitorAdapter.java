/*
 * Lists monitor groups as collapsible rows. Each row shows the group name and, when expanded, a
 * grid of the group's cameras fed by a new MonitorCameraAdapter. The expanded flag lives on each
 * MonitorGroupInfo, not in the row, so getView redraws a recycled row from the item's own state.
 * Tapping the header flips both the shown state and the stored flag.
 */
package com.torsano.oeshop.component.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.models.MonitorGroupInfo;

import java.util.List;

public class MonitorAdapter extends ArrayAdapter {

    /**
     * The same list is handed to the ArrayAdapter superclass; getCount and getGroup read this
     * field instead.
     */
    List<MonitorGroupInfo> monitorGroups;

    public MonitorAdapter(Context context,  List<MonitorGroupInfo> monitorGroups) {
        // -1 stands in the layout resource slot; getView always inflates item_monitor itself and
        // never calls the superclass getView.
        super(context, -1, monitorGroups);
        this.monitorGroups=monitorGroups;
    }
    @Override
    public Object getItem(int position) {
        return getGroup(position);
    }

    public MonitorGroupInfo getGroup(int position){
        return monitorGroups.get(position);
    }
    @Override
    public int getCount() {
        return monitorGroups.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView!=null){
            viewHolder=(ViewHolder)convertView.getTag();
        }else{
            // The row is inflated with no parent, and a recycled row reuses the holder kept in its
            // tag.
            convertView=View.inflate(getContext(), R.layout.item_monitor, null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final MonitorGroupInfo groupInfo=getGroup(position);
        if(groupInfo!=null){
            viewHolder.mTvUnitName.setText(groupInfo.getGroupName());
            // A fresh camera adapter is built on every bind, so a reused row's grid shows this
            // group's cameras, not the previous group's.
            viewHolder.mGvMonitor.setAdapter(new MonitorCameraAdapter(getContext(),groupInfo.getCameraInfoModelList()));
            applyExpandState(groupInfo.isExpand(),viewHolder);
        }
        // The holder is copied into a final local so the anonymous listener can capture it.
        final ViewHolder finalViewHolder = viewHolder;
        // The listener is replaced on every bind, so it always refers to the group now shown in
        // this row.
        viewHolder.mLlMonitorUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negated flag is drawn first and then stored. Example: a collapsed group
                // (false) is drawn expanded, then saved as true.
                applyExpandState(!groupInfo.isExpand(), finalViewHolder);
                groupInfo.setExpand(!groupInfo.isExpand());
            }
        });
        return convertView;
    }

    /**
     * Expanded shows the down arrow and the grid and hides the divider; collapsed shows the right
     * arrow and the divider and removes the grid. GONE, unlike INVISIBLE, lets the row shrink to
     * its header.
     */
    private void applyExpandState(boolean expand, ViewHolder finalViewHolder) {
        if (expand) {
            finalViewHolder.mIvArrow.setImageResource(R.mipmap.ic_arrow_down);
           finalViewHolder.mGvMonitor.setVisibility(View.VISIBLE);
            finalViewHolder.mViewLine.setVisibility(View.GONE);
        } else {
            finalViewHolder.mIvArrow.setImageResource(R.mipmap.ic_arrow_right);
           finalViewHolder.mGvMonitor.setVisibility(View.GONE);
            finalViewHolder.mViewLine.setVisibility(View.VISIBLE);
        }
    }
    static class ViewHolder {
        @BindView(R.id.tv_unit_name)
        TextView mTvUnitName;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.gv_monitor)
        CustomGridView mGvMonitor;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.ll_monitor_unit)
        LinearLayout mLlMonitorUnit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
