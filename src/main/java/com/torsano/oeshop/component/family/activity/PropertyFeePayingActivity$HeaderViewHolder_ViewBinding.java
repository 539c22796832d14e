/*
 * Binds the address TextView and the MoneyTextView price of PropertyFeePayingActivity's list
 * header into HeaderViewHolder, whose constructor reaches this class through ButterKnife.bind.
 * unbind nulls both fields and refuses a second call.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class PropertyFeePayingActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  private PropertyFeePayingActivity.HeaderViewHolder target;

  public PropertyFeePayingActivity$HeaderViewHolder_ViewBinding(PropertyFeePayingActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.Address = Utils.findRequiredViewAsType(source, R.id.tv_property_address, "field 'Address'", TextView.class);
    target.Price = Utils.findRequiredViewAsType(source, R.id.tv_property_price, "field 'Price'", MoneyTextView.class);
  }

  @Override
  public void unbind() {
    PropertyFeePayingActivity.HeaderViewHolder target = this.target;
    // Checking target first makes a repeated unbind throw rather than silently reset fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Address = null;
    target.Price = null;
  }
}
