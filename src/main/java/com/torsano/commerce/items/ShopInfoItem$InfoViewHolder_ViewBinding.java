/*
 * Binds the two TextView fields of ShopInfoItem.InfoViewHolder to views found by id in a source
 * view, and clears them again on unbind.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopInfoItem$InfoViewHolder_ViewBinding implements Unbinder {
  private ShopInfoItem.InfoViewHolder target;

  public ShopInfoItem$InfoViewHolder_ViewBinding(ShopInfoItem.InfoViewHolder target, View source) {
    this.target = target;

    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvDiscountFlag = Utils.findRequiredViewAsType(source, R.id.tv_discount_flag, "field 'mTvDiscountFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopInfoItem.InfoViewHolder target = this.target;
    // A second unbind throws, because the first call nulls the target reference before it clears
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopName = null;
    target.mTvDiscountFlag = null;
  }
}
