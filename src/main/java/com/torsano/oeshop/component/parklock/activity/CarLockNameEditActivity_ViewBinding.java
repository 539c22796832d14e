/*
 * Binds the name edit box of CarLockNameEditActivity, a ClearEditText, from the source view.
 * unbind nulls both the field and the stored target.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.ClearEditText;

public class CarLockNameEditActivity_ViewBinding implements Unbinder {
  private CarLockNameEditActivity target;

  public CarLockNameEditActivity_ViewBinding(CarLockNameEditActivity target, View source) {
    this.target = target;

    target.mCeCarLockNameEdit = Utils.findRequiredViewAsType(source, R.id.ce_car_lock_name_edit, "field 'mCeCarLockNameEdit'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    CarLockNameEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.mCeCarLockNameEdit = null;
  }
}
