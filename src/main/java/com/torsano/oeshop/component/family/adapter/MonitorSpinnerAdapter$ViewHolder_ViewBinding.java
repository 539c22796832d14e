/*
 * Fills the house-name text and the selected-mark image of a MonitorSpinnerAdapter.ViewHolder, and
 * unbind clears them. After unbind, target is null and another unbind throws.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MonitorSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonitorSpinnerAdapter.ViewHolder target;

  public MonitorSpinnerAdapter$ViewHolder_ViewBinding(MonitorSpinnerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails, naming the quoted field, when the id is missing or the view has
    // another type.
    target.mTvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'mTvHouse'", TextView.class);
    target.mIvSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'mIvSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    MonitorSpinnerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHouse = null;
    target.mIvSelected = null;
  }
}
