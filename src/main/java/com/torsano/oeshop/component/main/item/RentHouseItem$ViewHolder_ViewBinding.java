/*
 * Connects RentHouseItem.ViewHolder fields to views inside an inflated layout. The constructor
 * fills the fields and unbind clears them.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentHouseItem$ViewHolder_ViewBinding implements Unbinder {
  private RentHouseItem.ViewHolder target;

  public RentHouseItem$ViewHolder_ViewBinding(RentHouseItem.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mRvEnters = Utils.findRequiredViewAsType(source, R.id.rv_enters, "field 'mRvEnters'", RecyclerView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    RentHouseItem.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvEnters = null;
    target.mImg = null;
  }
}
