/*
 * ButterKnife binding for SurroundPaySuccessActivity. The constructor finds the two required text
 * views by id in the source view and stores them in the activity's fields, and unbind clears those
 * fields again.
 */
package com.torsano.oeshop.component.shop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SurroundPaySuccessActivity_ViewBinding implements Unbinder {
  private SurroundPaySuccessActivity target;

  public SurroundPaySuccessActivity_ViewBinding(SurroundPaySuccessActivity target, View source) {
    this.target = target;

    target.mBuyAgainImage = Utils.findRequiredViewAsType(source, R.id.tx_panic_buy_order, "field 'mBuyAgainImage'", TextView.class);
    target.mShowOrder = Utils.findRequiredViewAsType(source, R.id.tx_show_order, "field 'mShowOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    SurroundPaySuccessActivity target = this.target;
    // A second unbind throws here, because the first call nulls the target reference before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBuyAgainImage = null;
    target.mShowOrder = null;
  }
}
