/*
 * Finds the FrameLayout with id fl_car_lock under the source view, failing if it is missing, and
 * stores it in the activity's mFlCarLock. unbind clears that field and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CarDeviceZcodeActivity_ViewBinding implements Unbinder {
  private CarDeviceZcodeActivity target;

  public CarDeviceZcodeActivity_ViewBinding(CarDeviceZcodeActivity target, View source) {
    this.target = target;

    target.mFlCarLock = Utils.findRequiredViewAsType(source, R.id.fl_car_lock, "field 'mFlCarLock'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CarDeviceZcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlCarLock = null;
  }
}
