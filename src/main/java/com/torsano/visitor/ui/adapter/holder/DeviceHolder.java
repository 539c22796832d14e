/*
 * Binds a DeviceInfo2 row: its name goes to a text view and its signal value to a SignalView. Both
 * views are looked up once when the holder is built and reused on every bind. Null data skips both
 * updates, so the views keep what they showed before.
 */
package com.torsano.visitor.ui.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.torsano.accesscontrol.entity.DeviceInfo2;
import com.torsano.visitor.R;
import com.torsano.visitor.base.ItemViewHolder;
import com.torsano.visitor.base.ListAdapter2;
import com.torsano.visitor.ui.view.SignalView;

public class DeviceHolder extends ItemViewHolder<DeviceInfo2> {
        TextView nameView;
        SignalView signalView;

    public DeviceHolder(ListAdapter2 adapter, View itemView) {
        super(adapter, itemView);
        nameView = itemView.findViewById(R.id.tv_name);
        signalView = itemView.findViewById(R.id.signal_view);
    }

    @Override
    public void bind(DeviceInfo2 data, int position) {
        if (data != null) {
            nameView.setText(data.getName());
            signalView.setSignal(data.getSignal());
        }
    }
}
