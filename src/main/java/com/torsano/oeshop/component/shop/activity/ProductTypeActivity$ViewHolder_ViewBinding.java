/*
 * Attaches the three TextViews of one category row in the left list to a
 * ProductTypeActivity.ViewHolder, looking each up by id in the row view, and clears them again on
 * unbind.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ProductTypeActivity$ViewHolder_ViewBinding implements Unbinder {
  private ProductTypeActivity.ViewHolder target;

  @UiThread
  public ProductTypeActivity$ViewHolder_ViewBinding(ProductTypeActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row layout or the view
    // found is not a TextView.
    target.mTvItemType = Utils.findRequiredViewAsType(source, R.id.tv_item_type, "field 'mTvItemType'", TextView.class);
    target.mBgItemType = Utils.findRequiredViewAsType(source, R.id.bg_item_type, "field 'mBgItemType'", TextView.class);
    target.mLineItemType = Utils.findRequiredViewAsType(source, R.id.line_item_type, "field 'mLineItemType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductTypeActivity.ViewHolder target = this.target;
    // Clearing the target first means a second unbind call is detected and rejected instead of
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvItemType = null;
    target.mBgItemType = null;
    target.mLineItemType = null;
  }
}
