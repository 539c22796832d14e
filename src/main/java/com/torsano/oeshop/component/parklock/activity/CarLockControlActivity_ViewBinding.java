/*
 * Binds the activity's annotated fields to views in the given layout and routes clicks on the
 * device-info area, the control button and the add-device area to its onClick. Each lookup uses
 * ButterKnife's required-view helpers, which fail with the quoted field description when a view is
 * missing or has the wrong type. The three clickable views are kept so unbind can detach their
 * listeners. unbind nulls every bound field and works only once; a second call throws
 * IllegalStateException.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CarLockControlActivity_ViewBinding implements Unbinder {
  private CarLockControlActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View rlDeviceInfoView;
  private View btnControlView;
  private View addDeviceView;

  public CarLockControlActivity_ViewBinding(final CarLockControlActivity target,
      View source) {
    this.target = target;

    target.mIvDeviceLockControlIcon = Utils.findRequiredViewAsType(source, R.id.iv_device_lock_control_icon, "field 'mIvDeviceLockControlIcon'", ImageView.class);
    target.mTvCarlockControlName = Utils.findRequiredViewAsType(source, R.id.tv_carlock_control_name, "field 'mTvCarlockControlName'", TextView.class);
    target.mTvCarlockControlState = Utils.findRequiredViewAsType(source, R.id.tv_carlock_control_state, "field 'mTvCarlockControlState'", TextView.class);
    target.mTvCarChargeControl = Utils.findRequiredViewAsType(source, R.id.tv_car_charge_control, "field 'mTvCarChargeControl'", BatteryView.class);
    target.mTvCarChargeNumControl = Utils.findRequiredViewAsType(source, R.id.tv_car_charge_num_control, "field 'mTvCarChargeNumControl'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_device_info, "field 'mRlDeviceInfo' and method 'onClick'");
    target.mRlDeviceInfo = Utils.castView(view, R.id.rl_device_info, "field 'mRlDeviceInfo'", RelativeLayout.class);
    rlDeviceInfoView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // next main-thread pass, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCarlockState = Utils.findRequiredViewAsType(source, R.id.tv_carlock_state, "field 'mTvCarlockState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carlock_control_btn, "field 'mTvCarlockControlBtn' and method 'onClick'");
    target.mTvCarlockControlBtn = Utils.castView(view, R.id.tv_carlock_control_btn, "field 'mTvCarlockControlBtn'", TextView.class);
    btnControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlCarlockContainer = Utils.findRequiredViewAsType(source, R.id.ll_carlock_container, "field 'mLlCarlockContainer'", LinearLayout.class);
    target.mTvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
    target.mRlAddDeviceRoot = Utils.findRequiredViewAsType(source, R.id.rl_add_device_root, "field 'mRlAddDeviceRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_adddevice, "field 'mRlAdddevice' and method 'onClick'");
    target.mRlAdddevice = Utils.castView(view, R.id.rl_adddevice, "field 'mRlAdddevice'", RelativeLayout.class);
    addDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvCarlockUncon = Utils.findRequiredViewAsType(source, R.id.iv_carlock_uncon, "field 'mIvCarlockUncon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarLockControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above instead of touching fields
    // that are already cleared.
    this.target = null;

    target.mIvDeviceLockControlIcon = null;
    target.mTvCarlockControlName = null;
    target.mTvCarlockControlState = null;
    target.mTvCarChargeControl = null;
    target.mTvCarChargeNumControl = null;
    target.mRlDeviceInfo = null;
    target.mTvCarlockState = null;
    target.mTvCarlockControlBtn = null;
    target.mLlCarlockContainer = null;
    target.mTvAddDevice = null;
    target.mRlAddDeviceRoot = null;
    target.mRlAdddevice = null;
    target.mIvCarlockUncon = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    rlDeviceInfoView.setOnClickListener(null);
    rlDeviceInfoView = null;
    btnControlView.setOnClickListener(null);
    btnControlView = null;
    addDeviceView.setOnClickListener(null);
    addDeviceView = null;
  }
}
