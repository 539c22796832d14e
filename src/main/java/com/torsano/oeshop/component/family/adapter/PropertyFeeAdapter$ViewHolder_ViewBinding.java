/*
 * Binds the nine views of one property fee row holder by finding each id under the given root view
 * and casting it to the field's type: the section title, its header bar, the term, amount and
 * total texts, the two money text views and the info container. unbind sets every field and the
 * stored target to null, and a second unbind call throws.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class PropertyFeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropertyFeeAdapter.ViewHolder target;

  public PropertyFeeAdapter$ViewHolder_ViewBinding(PropertyFeeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.month = Utils.findRequiredViewAsType(source, R.id.family_bill_paied_month, "field 'month'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.family_bill_pay_total, "field 'total'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.family_bill_paied_money, "field 'money'", TextView.class);
    target.TitieBar = Utils.findRequiredViewAsType(source, R.id.tv_bill_title, "field 'TitieBar'", TextView.class);
    // Pay and NoPay are cast to MoneyTextView, so the layout must place that widget type at both
    // ids or the lookup fails.
    target.Pay = Utils.findRequiredViewAsType(source, R.id.tv_property_pay, "field 'Pay'", MoneyTextView.class);
    target.NoPay = Utils.findRequiredViewAsType(source, R.id.tv_property_nopay, "field 'NoPay'", MoneyTextView.class);
    target.mTimeWypay = Utils.findRequiredViewAsType(source, R.id.tv_wypay_time, "field 'mTimeWypay'", TextView.class);
    target.mRlWyTitle = Utils.findRequiredViewAsType(source, R.id.rl_wypay_title, "field 'mRlWyTitle'", RelativeLayout.class);
    target.mRlWypayInfo = Utils.findRequiredViewAsType(source, R.id.rl_wypay_info, "field 'mRlWypayInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PropertyFeeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.month = null;
    target.total = null;
    target.money = null;
    target.TitieBar = null;
    target.Pay = null;
    target.NoPay = null;
    target.mTimeWypay = null;
    target.mRlWyTitle = null;
    target.mRlWypayInfo = null;
  }
}
