/*
 * Connects the single list view of CarLockDeviceListActivity to its layout. The constructor finds
 * it under source and stores it in the activity's field, and unbind sets that field back to null.
 * A second unbind call then throws IllegalStateException.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CarLockDeviceListActivity_ViewBinding implements Unbinder {
  private CarLockDeviceListActivity target;

  public CarLockDeviceListActivity_ViewBinding(CarLockDeviceListActivity target, View source) {
    this.target = target;

    target.mLvAddDevice = Utils.findRequiredViewAsType(source, R.id.lv_add_divice, "field 'mLvAddDevice'", SlideListView.class);
  }

  @Override
  public void unbind() {
    CarLockDeviceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvAddDevice = null;
  }
}
