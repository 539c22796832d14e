/*
 * Connects XMCloudFragment's four directional control images to the views in a given layout, and
 * disconnects them later. The constructor looks up each ImageView by id and fails if one is
 * missing or has another type. unbind nulls those fields so the fragment stops holding the views.
 */
package com.torsano.oeshop.component.wellavo.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class XMCloudFragment_ViewBinding implements Unbinder {
  private XMCloudFragment target;

  public XMCloudFragment_ViewBinding(XMCloudFragment target, View source) {
    this.target = target;

    target.videoCloudCtrlUp = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_up, "field 'videoCloudCtrlUp'", ImageView.class);
    target.videoCloudCtrlLeft = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_left, "field 'videoCloudCtrlLeft'", ImageView.class);
    target.videoCloudCtrlRight = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_right, "field 'videoCloudCtrlRight'", ImageView.class);
    target.videoCloudCtrlDown = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_down, "field 'videoCloudCtrlDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    XMCloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails with IllegalStateException instead of
    // running twice.
    this.target = null;

    target.videoCloudCtrlUp = null;
    target.videoCloudCtrlLeft = null;
    target.videoCloudCtrlRight = null;
    target.videoCloudCtrlDown = null;
  }
}
