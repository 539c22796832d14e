/*
 * Connects the seven view fields of a list-row holder to the child views of one inflated row, and
 * clears them again on unbind. Each id is found inside the source view as the field's declared
 * type. The holder is kept only until unbind, which nulls each field and throws if it is called a
 * second time.
 */
package com.torsano.commerce.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;
import com.torsano.cwidget.widget.MoneyTextView;

/**
 * The list holder's constructor calls ButterKnife.bind(this, view), which creates one of these for
 * each row view.
 */
public class ProductListActivity$ViewHolder_ViewBinding implements Unbinder {
  private ProductListActivity.ViewHolder target;

  public ProductListActivity$ViewHolder_ViewBinding(ProductListActivity.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the quoted text names the field in
    // that failure.
    target.mIvProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mIvProductImage'", ImageView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", MoneyTextView.class);
    target.mTvProductSales = Utils.findRequiredViewAsType(source, R.id.tv_product_sales, "field 'mTvProductSales'", TextView.class);
    target.mTvProductOldprice = Utils.findRequiredViewAsType(source, R.id.tv_product_oldprice, "field 'mTvProductOldprice'", TextView.class);
    target.mIvProductType = Utils.findRequiredViewAsType(source, R.id.iv_product_type, "field 'mIvProductType'", ImageView.class);
    target.mTvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mTvProductCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw instead of clearing the fields twice.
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
