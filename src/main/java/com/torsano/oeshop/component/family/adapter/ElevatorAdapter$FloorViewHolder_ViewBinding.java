/*
 * Wires the four views a floor cell needs into a FloorViewHolder by resource id: the floor label,
 * the flag label, the container and the status icon. unbind releases them again.
 * findRequiredViewAsType throws when an id is absent from the inflated layout or its view has
 * another type, so the layout and the holder's fields must change together.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ElevatorAdapter$FloorViewHolder_ViewBinding implements Unbinder {
  private ElevatorAdapter.FloorViewHolder target;

  public ElevatorAdapter$FloorViewHolder_ViewBinding(ElevatorAdapter.FloorViewHolder target,
      View source) {
    this.target = target;

    target.mTvFloorContent = Utils.findRequiredViewAsType(source, R.id.tv_floor_content, "field 'mTvFloorContent'", TextView.class);
    target.mTvFloorFlag = Utils.findRequiredViewAsType(source, R.id.tv_floor_flag, "field 'mTvFloorFlag'", TextView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    ElevatorAdapter.FloorViewHolder target = this.target;
    // Guards against unbinding twice; target is nulled right after this check, so every later call
    // trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFloorContent = null;
    target.mTvFloorFlag = null;
    target.mRlContainer = null;
    target.mIvStatus = null;
  }
}
