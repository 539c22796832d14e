/*
 * Binds the seven views of a crowd goods list row into the holder's fields on construction and
 * clears them on unbind. Each lookup throws if its id is missing under source or the view has
 * another type. A second unbind throws because target is nulled on the first call.
 */
package com.torsano.oeshop.component.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.JustifyTextView;

public class CrowdGoodsAdapter$GoodsHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that.
   */
  private CrowdGoodsAdapter.GoodsHolder target;

  @UiThread
  public CrowdGoodsAdapter$GoodsHolder_ViewBinding(CrowdGoodsAdapter.GoodsHolder target,
      View source) {
    this.target = target;

    // The root layout is bound here because the adapter attaches its item click listener to it.
    target.fineGoodsLyt = Utils.findRequiredViewAsType(source, R.id.fine_goods_lyt, "field 'fineGoodsLyt'", RelativeLayout.class);
    target.mFineGoodsNetImg = Utils.findRequiredViewAsType(source, R.id.fine_goods_net_img, "field 'mFineGoodsNetImg'", ImageView.class);
    target.mFineGoodsTitle = Utils.findRequiredViewAsType(source, R.id.fine_goods_title, "field 'mFineGoodsTitle'", JustifyTextView.class);
    target.mFineGoodsPriceSign = Utils.findRequiredViewAsType(source, R.id.fine_goods_price_sign, "field 'mFineGoodsPriceSign'", TextView.class);
    target.mFineGoodsPrice = Utils.findRequiredViewAsType(source, R.id.fine_goods_price, "field 'mFineGoodsPrice'", TextView.class);
    target.mFineGoodsInvalidPrice = Utils.findRequiredViewAsType(source, R.id.fine_goods_invalid_price, "field 'mFineGoodsInvalidPrice'", TextView.class);
    target.mFineGoodsSaleAmount = Utils.findRequiredViewAsType(source, R.id.fine_goods_sale_amount, "field 'mFineGoodsSaleAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdGoodsAdapter.GoodsHolder target = this.target;
    // Only the first unbind passes; later calls throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fineGoodsLyt = null;
    target.mFineGoodsNetImg = null;
    // The title field is typed as JustifyTextView, so the view at that id must be that class or a
    // subclass.
    target.mFineGoodsTitle = null;
    target.mFineGoodsPriceSign = null;
    target.mFineGoodsPrice = null;
    target.mFineGoodsInvalidPrice = null;
    target.mFineGoodsSaleAmount = null;
  }
}
