/*
 * Forwards a tap on a device row to the list view, passing the tapped view, that row's serial from
 * the adapter's list and its position.
 */
package com.xm.activity.main.devlist.adapter;

import android.view.View;

class DevItemClickListener implements View.OnClickListener {
    final DevListAdapter.DevViewHolder holder;
    final DevListAdapter               adapter;

    DevItemClickListener(DevListAdapter.DevViewHolder holder, DevListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A negative position means the row is no longer bound to an item, so the tap is dropped
        // before devList is indexed.
        int position = holder.getAdapterPosition();
        if (position < 0) {
            return;
        }
        String sn = adapter.devList.get(position);
        adapter.view.onDevItemClick(v, sn, position);
    }
}
