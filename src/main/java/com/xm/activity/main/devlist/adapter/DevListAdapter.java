/*
 * Shows one row per device serial in a RecyclerView and sends row taps back to the list view. The
 * fragment hands in the serial list through setData. Rows read devList by position at bind time
 * and fill themselves from the shared DeviceCache, so a later notifyDataSetChanged redraws names
 * and online state from the cache without new data. Each holder gets a DevItemClickListener that
 * reads the same devList and view fields.
 */
package com.xm.activity.main.devlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltaro.cache.DeviceCache;
import com.zaltaro.cache.DeviceInfo;
import com.xm.activity.main.devlist.contract.XMDeviceListContract;
import com.xm.ui.widget.ListSelectItem;

import demo.xm.com.libxmfunsdk.R;

import java.util.List;

public class DevListAdapter extends RecyclerView.Adapter {
    XMDeviceListContract.IXMDeviceListView view;
    /**
     * Holds the caller's list by reference. It is null until setData runs, and while null
     * getItemCount reports zero rows.
     */
    List<String>                           devList;

    public DevListAdapter(XMDeviceListContract.IXMDeviceListView view) {
        this.view = view;
    }

    @Override
    public int getItemCount() {
        return devList == null ? 0 : devList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDevItem((DevViewHolder) holder, position);
    }

    /**
     * Passing a new list redraws every row, and passing null empties the list.
     */
    public void setData(List<String> devs) {
        devList = devs;
        notifyDataSetChanged();
    }

    public void bindDevItem(DevViewHolder holder, int position) {
        String           sn   = devList.get(position);
        final DeviceInfo info = DeviceCache.getInstance().getDevInfo(sn);
        // A serial with no cache entry shows only the serial, with no online state.
        if (info != null) {
            holder.lsiDevInfo.setTitle(info.getDevName());
            holder.lsiDevInfo.setTip(info.getDevSn());
            holder.lsiDevInfo.setRightText("在线状态:" + info.getOnlineState());
        } else {
            holder.lsiDevInfo.setTitle(sn);
            holder.lsiDevInfo.setTip(sn);
            holder.lsiDevInfo.setRightText("");
        }
    }

    @Override
    public DevViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DevViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.funsdk_xm_adapter_dev_list, parent, false));
    }

    /**
     * The click listener is attached once per holder, so it looks up the row position at tap time
     * instead of capturing it here.
     */
    class DevViewHolder extends RecyclerView.ViewHolder {
        ListSelectItem lsiDevInfo;

        public DevViewHolder(View itemView) {
            super(itemView);
            lsiDevInfo = itemView.findViewById(R.id.lsi_dev_info);
            lsiDevInfo.setOnClickListener(new DevItemClickListener(this, DevListAdapter.this));

        }
    }
}
