/*
 * Looks up the four arrow images in an inflated view and stores them in a CloudFragment's fields,
 * then nulls those fields on unbind. A missing id or a view of the wrong type throws in the
 * constructor, through findRequiredViewAsType.
 */
package com.torsano.oeshop.component.video.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CloudFragment_ViewBinding implements Unbinder {
  private CloudFragment target;

  public CloudFragment_ViewBinding(CloudFragment target, View source) {
    this.target = target;

    target.videoCloudCtrlUp = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_up, "field 'videoCloudCtrlUp'", ImageView.class);
    target.videoCloudCtrlLeft = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_left, "field 'videoCloudCtrlLeft'", ImageView.class);
    target.videoCloudCtrlRight = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_right, "field 'videoCloudCtrlRight'", ImageView.class);
    target.videoCloudCtrlDown = Utils.findRequiredViewAsType(source, R.id.video_cloud_ctrl_down, "field 'videoCloudCtrlDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    CloudFragment target = this.target;
    // unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoCloudCtrlUp = null;
    target.videoCloudCtrlLeft = null;
    target.videoCloudCtrlRight = null;
    target.videoCloudCtrlDown = null;
  }
}
