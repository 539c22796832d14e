/*
 * Connects a shop action-bar holder to its layout. The constructor finds six views by id under the
 * source view, each a text label or its surrounding row, casts them and stores them in the
 * holder's fields, and unbind sets all six back to null. Every view is required, so a layout that
 * lacks any id or holds the wrong type makes construction throw.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopConsolItem$InfoViewHolder_ViewBinding implements Unbinder {
  private ShopConsolItem.InfoViewHolder target;

  public ShopConsolItem$InfoViewHolder_ViewBinding(ShopConsolItem.InfoViewHolder target,
      View source) {
    this.target = target;

    target.mTvCallVideo = Utils.findRequiredViewAsType(source, R.id.tv_call_video, "field 'mTvCallVideo'", TextView.class);
    target.mLlCallVideo = Utils.findRequiredViewAsType(source, R.id.ll_call_video, "field 'mLlCallVideo'", LinearLayout.class);
    target.mTvCollectShop = Utils.findRequiredViewAsType(source, R.id.tv_collect_shop, "field 'mTvCollectShop'", TextView.class);
    target.mLlCollectShop = Utils.findRequiredViewAsType(source, R.id.ll_collect_shop, "field 'mLlCollectShop'", LinearLayout.class);
    target.mTvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'mTvCallPhone'", TextView.class);
    target.mLlCallPhone = Utils.findRequiredViewAsType(source, R.id.ll_call_phone, "field 'mLlCallPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopConsolItem.InfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.mTvCallVideo = null;
    target.mLlCallVideo = null;
    target.mTvCollectShop = null;
    target.mLlCollectShop = null;
    target.mTvCallPhone = null;
    target.mLlCallPhone = null;
  }
}
