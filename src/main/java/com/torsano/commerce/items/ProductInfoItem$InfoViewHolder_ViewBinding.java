/*
 * Binds the product name, currency mark, real price and market price views and the recommend flag
 * layout of a ProductInfoItem.InfoViewHolder, and nulls them on unbind. ButterKnife.bind in the
 * holder's constructor constructs this binding.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ProductInfoItem$InfoViewHolder_ViewBinding implements Unbinder {
  private ProductInfoItem.InfoViewHolder target;

  public ProductInfoItem$InfoViewHolder_ViewBinding(ProductInfoItem.InfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is of another type, with the
    // quoted field name in the message.
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvMoneyFlag = Utils.findRequiredViewAsType(source, R.id.tv_money_flag, "field 'mTvMoneyFlag'", TextView.class);
    target.mTvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'mTvRealPrice'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'mTvMarketPrice'", TextView.class);
    target.mLlRecommandFlag = Utils.findRequiredViewAsType(source, R.id.ll_recommond_flag, "field 'mLlRecommandFlag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductInfoItem.InfoViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductName = null;
    target.mTvMoneyFlag = null;
    target.mTvRealPrice = null;
    target.mTvMarketPrice = null;
    target.mLlRecommandFlag = null;
  }
}
