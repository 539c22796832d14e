/*
 * Looks up rv_device_detail as a RecyclerView for the activity's field, throwing if it is missing
 * or of another type, and nulls the field in unbind.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target, View source) {
    this.target = target;

    target.mRvDeviceDetail = Utils.findRequiredViewAsType(source, R.id.rv_device_detail, "field 'mRvDeviceDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDeviceDetail = null;
  }
}
