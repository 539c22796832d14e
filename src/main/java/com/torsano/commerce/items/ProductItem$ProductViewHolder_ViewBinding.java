/*
 * Connects the fields of ProductItem.ProductViewHolder to views in an item layout and releases
 * them again. The constructor looks up six views by id and casts each one. unbind clears the same
 * six fields and may run only once per binding.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ProductItem$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductItem.ProductViewHolder target;

  public ProductItem$ProductViewHolder_ViewBinding(ProductItem.ProductViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type; the quoted field name labels that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_surround_shopdetail_hoticon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_surround_shopdetail_hotname, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvCount'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_surround_shopdetail_hotmoney, "field 'mTvPrice'", TextView.class);
    target.mTvFakePrice = Utils.findRequiredViewAsType(source, R.id.tv_surround_shopdetail_hotmoldmoney, "field 'mTvFakePrice'", TextView.class);
    target.mTvSale = Utils.findRequiredViewAsType(source, R.id.tv_surround_shopdetail_hotsale, "field 'mTvSale'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductItem.ProductViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from referencing the item's views.
    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvPrice = null;
    target.mTvFakePrice = null;
    target.mTvSale = null;
  }
}
