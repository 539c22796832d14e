/*
 * Connects a RentHouseAdapter.ViewHolder to its row by finding the image, description and price
 * views by id, and later drops those references.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentHouseAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if its id is missing or the view has another
   * type, so the row layout must hold all three ids.
   */
  public RentHouseAdapter$ViewHolder_ViewBinding(RentHouseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_rent_house, "field 'mImg'", ImageView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_rent_huose_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_huose_price, "field 'mTvPrice'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw, and nulling the fields releases the
   * holder's views.
   */
  @Override
  public void unbind() {
    RentHouseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
  }
}
