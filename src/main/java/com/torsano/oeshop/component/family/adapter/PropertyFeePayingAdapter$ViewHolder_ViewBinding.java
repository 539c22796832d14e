/*
 * Binds the six views of one payable fee row holder, namely the title text, selection checkbox,
 * money text, term text and the title and info containers, by finding each id under the given root
 * view and casting it to its field type. unbind sets all six and the stored target to null, and a
 * second unbind call throws.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public class PropertyFeePayingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropertyFeePayingAdapter.ViewHolder target;

  public PropertyFeePayingAdapter$ViewHolder_ViewBinding(PropertyFeePayingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.TitieBar = Utils.findRequiredViewAsType(source, R.id.tv_wypay_title, "field 'TitieBar'", TextView.class);
    // The checkbox must be a CheckBox in the layout, since the lookup casts it to that class.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.cb_wypay, "field 'checkbox'", CheckBox.class);
    target.NoPay = Utils.findRequiredViewAsType(source, R.id.tv_property_nopay, "field 'NoPay'", MoneyTextView.class);
    target.mTimeWy = Utils.findRequiredViewAsType(source, R.id.tv_wypay_time, "field 'mTimeWy'", TextView.class);
    target.mRlWyTitle = Utils.findRequiredViewAsType(source, R.id.rl_wypay_title, "field 'mRlWyTitle'", RelativeLayout.class);
    target.mRlWyInfo = Utils.findRequiredViewAsType(source, R.id.rl_wypay_info, "field 'mRlWyInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PropertyFeePayingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here makes a repeated unbind throw at the check above.
    this.target = null;

    target.TitieBar = null;
    target.checkbox = null;
    target.NoPay = null;
    target.mTimeWy = null;
    target.mRlWyTitle = null;
    target.mRlWyInfo = null;
  }
}
