/*
 * Binds the one result text view of CarLockDeviceScanerResultActivity from the given source view
 * and clears it again in unbind. The target is held only until the first unbind, so calling unbind
 * twice throws IllegalStateException.
 */
package com.torsano.oeshop.component.parklock.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CarLockDeviceScanerResultActivity_ViewBinding implements Unbinder {
  private CarLockDeviceScanerResultActivity target;

  public CarLockDeviceScanerResultActivity_ViewBinding(CarLockDeviceScanerResultActivity target, View source) {
    this.target = target;

    target.mTvCarScanerResult = Utils.findRequiredViewAsType(source, R.id.tv_car_scaner_result, "field 'mTvCarScanerResult'", TextView.class);
  }

  @Override
  public void unbind() {
    CarLockDeviceScanerResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the field makes any later unbind hit the check above.
    this.target = null;

    target.mTvCarScanerResult = null;
  }
}
