/*
 * Looks up the five views of ShopItem.ShopViewHolder by id in a source view and releases them on
 * unbind. The divider is kept as a plain View, and the others are cast to ImageView or TextView.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ShopItem$ShopViewHolder_ViewBinding implements Unbinder {
  private ShopItem.ShopViewHolder target;

  public ShopItem$ShopViewHolder_ViewBinding(ShopItem.ShopViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time when the layout lacks the id, and the error names the quoted
    // field.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mIvRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'mIvRightArrow'", ImageView.class);
    target.mVShopDivider = Utils.findRequiredView(source, R.id.v_shop_divider, "field 'mVShopDivider'");
  }

  @Override
  public void unbind() {
    ShopItem.ShopViewHolder target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvShopName = null;
    target.mTvLocation = null;
    target.mIvRightArrow = null;
    target.mVShopDivider = null;
  }
}
