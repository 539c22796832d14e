/*
 * Binds the seven view fields of ProductListActivity.ViewHolder, the list row holder, to views in
 * an inflated row layout, and releases them in unbind. The holder's constructor triggers this
 * through ButterKnife.bind. The only state is the target reference. After one successful unbind,
 * further calls throw.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.MoneyTextView;

public class ProductListActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ProductListActivity.ViewHolder target;

  @UiThread
  public ProductListActivity$ViewHolder_ViewBinding(ProductListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception naming the quoted field when the id is absent from source
    // or the view has another type, so every listed id must exist in the row layout.
    target.mIvProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProductImage'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", MoneyTextView.class);
    target.mTvProductSales = Utils.findRequiredViewAsType(source, R.id.tv_product_sales, "field 'mTvProductSales'", TextView.class);
    target.mTvProductOldprice = Utils.findRequiredViewAsType(source, R.id.tv_product_oldprice, "field 'mTvProductOldprice'", TextView.class);
    target.mIvProductType = Utils.findRequiredViewAsType(source, R.id.iv_product_type, "field 'mIvProductType'", ImageView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer refers to the holder.
    this.target = null;

    target.mIvProductImage = null;
    target.mTvProductName = null;
    target.mTvProductPrice = null;
    target.mTvProductSales = null;
    target.mTvProductOldprice = null;
    target.mIvProductType = null;
    target.mTvProductCount = null;
  }
}
