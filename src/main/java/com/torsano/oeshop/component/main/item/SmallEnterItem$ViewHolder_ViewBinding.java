/*
 * Binds SmallEnterItem.ViewHolder fields to the icon, the two text views and the divider of an
 * inflated row, and unbind clears them again.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SmallEnterItem$ViewHolder_ViewBinding implements Unbinder {
  private SmallEnterItem.ViewHolder target;

  public SmallEnterItem$ViewHolder_ViewBinding(SmallEnterItem.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.left_tv, "field 'mLeftTv'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    // The divider is looked up as a plain View, so any view type is accepted for that id. The
    // other three views must match their declared class or the lookup throws.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  public void unbind() {
    SmallEnterItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mLeftTv = null;
    target.mRightTv = null;
    target.mVDivider = null;
  }
}
