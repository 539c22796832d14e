/*
 * Wires RentParkActivity's error view and reload button. The constructor looks up ll_net_error as
 * a LinearLayout and bt_nonet_reload as a Button in the source view. unbind nulls both fields and
 * the target, and throws IllegalStateException if called a second time.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentParkActivity_ViewBinding implements Unbinder {
  private RentParkActivity target;

  public RentParkActivity_ViewBinding(RentParkActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type makes findRequiredViewAsType fail here, before onCreate can
    // use either field.
    target.mEmptyll = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'mEmptyll'", LinearLayout.class);
    target.mBtReLoad = Utils.findRequiredViewAsType(source, R.id.bt_nonet_reload, "field 'mBtReLoad'", Button.class);
  }

  @Override
  public void unbind() {
    RentParkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyll = null;
    target.mBtReLoad = null;
  }
}
