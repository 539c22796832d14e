/*
 * Binds the car_upload RelativeLayout into CarLockActivity's content field and clears it on
 * unbind; the lookup fails if the view is missing or of another class.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CarLockActivity_ViewBinding implements Unbinder {
  private CarLockActivity target;

  public CarLockActivity_ViewBinding(CarLockActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.car_upload, "field 'mFlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CarLockActivity target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
  }
}
