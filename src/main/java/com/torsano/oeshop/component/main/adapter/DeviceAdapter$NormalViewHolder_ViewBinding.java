/*
 * Binds the grid cell's single ImageView field to the iv_device view inside the inflated cell, and
 * nulls it again on unbind, which throws if it is called a second time.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class DeviceAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.NormalViewHolder target;

  public DeviceAdapter$NormalViewHolder_ViewBinding(DeviceAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Construction fails if the cell layout lacks this id or the view is not an ImageView.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'mIvPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
  }
}
