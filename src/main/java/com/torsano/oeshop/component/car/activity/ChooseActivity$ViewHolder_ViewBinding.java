/*
 * Binds the house name, selection marker and icon views of one choose-house row into
 * ChooseActivity.ViewHolder. unbind nulls them once. The marker is looked up as a TextView,
 * matching the holder's field type, so the layout's cb_choose_house view must be a TextView or a
 * subclass.
 */
package com.torsano.oeshop.component.car.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ChooseActivity$ViewHolder_ViewBinding implements Unbinder {
  private ChooseActivity.ViewHolder target;

  public ChooseActivity$ViewHolder_ViewBinding(ChooseActivity.ViewHolder target, View source) {
    this.target = target;

    target.mTvRentHouse = Utils.findRequiredViewAsType(source, R.id.tv_choose_house, "field 'mTvRentHouse'", TextView.class);
    target.mCbRentHouse = Utils.findRequiredViewAsType(source, R.id.cb_choose_house, "field 'mCbRentHouse'", TextView.class);
    target.mIvRentHouse = Utils.findRequiredViewAsType(source, R.id.iv_choose_house, "field 'mIvRentHouse'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseActivity.ViewHolder target = this.target;
    // The target is cleared first, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRentHouse = null;
    target.mCbRentHouse = null;
    target.mIvRentHouse = null;
  }
}
