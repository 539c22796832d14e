/*
 * Forwards a tap on an XMDeviceListAdapter row to the list view. It passes the tapped view, that
 * row's serial and its adapter position. The list and the view are read from the holder's
 * enclosing adapter through this$0.
 */
package com.xm.kotlin.main.devlist.adapter;

import android.view.View;

import com.xm.kotlin.main.devlist.contract.XMDeviceListContract;

import java.util.List;

import kotlin.g.b.n;

final class DevItemClickAdapterListener implements View.OnClickListener {
    final XMDeviceListAdapter.ViewHolder holder;

    @Override
    public final void onClick(View it) {
        List devList = holder.this$0.devList;
        if (devList == null) {
            n.a();
        }

        // A negative position means the row is no longer bound, so the tap is ignored.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        String sn = (String)devList.get(position);
        XMDeviceListContract.IXMDeviceListView listView = holder.this$0.view;
        if (listView == null) {
            n.a();
        }

        n.a(it, "it");
        listView.onDevItemClick(it, sn, position);
    }

    DevItemClickAdapterListener(XMDeviceListAdapter.ViewHolder holder) {
        this.holder = holder;
    }
}
