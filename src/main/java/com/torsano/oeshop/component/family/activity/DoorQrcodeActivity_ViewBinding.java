/*
 * Wires the views of the door QR code screen into the activity's fields and routes taps on four
 * views to the activity's onViewClicked. The constructor looks up every view in the given source
 * and fails if any required id is missing or has the wrong type. Four of those views are also kept
 * in this binder so that unbind can detach their listeners. unbind must run at most once: it
 * clears the target first and then nulls the fields and listeners.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public class DoorQrcodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private DoorQrcodeActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their click listeners; iv_return,
   * tv_invite_visitor and iv_qrcode_refresh have no matching field on the activity.
   */
  private View rlFloorView;

  private View ivReturnView;

  private View tvInviteVisitorView;

  private View ivQrcodeRefreshView;

  public DoorQrcodeActivity_ViewBinding(final DoorQrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mRlDoorQrcode = Utils.findRequiredViewAsType(source, R.id.rl_door_qrcode, "field 'mRlDoorQrcode'", RelativeLayout.class);
    target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvUserHead'", MaskedImage.class);
    target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvQrcodeValidity = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_validity, "field 'mTvQrcodeValidity'", TextView.class);
    target.mLlQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'mLlQrcode'", LinearLayout.class);
    // The view is found once and then cast, so the same instance fills the mRlFloor field and gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_floor, "field 'mRlFloor' and method 'onViewClicked'");
    target.mRlFloor = Utils.castView(view, R.id.rl_floor, "field 'mRlFloor'", RelativeLayout.class);
    rlFloorView = view;
    // A DebouncingOnClickListener drops taps that come too close together, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBuildUnit = Utils.findRequiredViewAsType(source, R.id.tv_floor_name, "field 'mTvBuildUnit'", TextView.class);
    target.mLlAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'mLlAd'", LinearLayout.class);
    // Only a click handler is bound here, so the view is found without a type check.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_visitor, "method 'onViewClicked'");
    tvInviteVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qrcode_refresh, "method 'onViewClicked'");
    ivQrcodeRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DoorQrcodeActivity target = this.target;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlDoorQrcode = null;
    target.mIvUserHead = null;
    target.mTvUnitName = null;
    target.mIvQrcode = null;
    target.mTvQrcodeValidity = null;
    target.mLlQrcode = null;
    target.mRlFloor = null;
    target.mTvBuildUnit = null;
    target.mLlAd = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which capture the
    // activity.
    rlFloorView.setOnClickListener(null);
    rlFloorView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvInviteVisitorView.setOnClickListener(null);
    tvInviteVisitorView = null;
    ivQrcodeRefreshView.setOnClickListener(null);
    ivQrcodeRefreshView = null;
  }
}
