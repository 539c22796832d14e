/*
 * Fills the name text and the clickable cell layout of a MonitorCameraAdapter.ViewHolder, and
 * unbind clears them. A second unbind throws because target is already null.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MonitorCameraAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonitorCameraAdapter.ViewHolder target;

  public MonitorCameraAdapter$ViewHolder_ViewBinding(MonitorCameraAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type makes the required lookup fail with the quoted field name.
    target.mTvUnitCamera = Utils.findRequiredViewAsType(source, R.id.tv_unit_camera, "field 'mTvUnitCamera'", TextView.class);
    target.mRlMonitorCamera = Utils.findRequiredViewAsType(source, R.id.rl_monitor_camera, "field 'mRlMonitorCamera'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MonitorCameraAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnitCamera = null;
    target.mRlMonitorCamera = null;
  }
}
