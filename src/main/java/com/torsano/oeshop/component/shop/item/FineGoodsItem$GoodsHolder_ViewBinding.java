/*
 * Connects a GoodsHolder to the seven views of a goods card through ButterKnife: the constructor
 * finds each view by id and stores it in the holder, and unbind clears the holder's fields again.
 */
package com.torsano.oeshop.component.shop.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class FineGoodsItem$GoodsHolder_ViewBinding implements Unbinder {
  private FineGoodsItem.GoodsHolder target;

  @UiThread
  public FineGoodsItem$GoodsHolder_ViewBinding(FineGoodsItem.GoodsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception with the quoted field name if the id is missing
    // from source or the view is not the stated type, so the layout must define every id listed
    // here.
    target.fineGoodsLyt = Utils.findRequiredViewAsType(source, R.id.fine_goods_lyt, "field 'fineGoodsLyt'", RelativeLayout.class);
    target.mFineGoodsNetImg = Utils.findRequiredViewAsType(source, R.id.fine_goods_net_img, "field 'mFineGoodsNetImg'", ImageView.class);
    target.mFineGoodsTitle = Utils.findRequiredViewAsType(source, R.id.fine_goods_title, "field 'mFineGoodsTitle'", TextView.class);
    target.mFineGoodsPriceSign = Utils.findRequiredViewAsType(source, R.id.fine_goods_price_sign, "field 'mFineGoodsPriceSign'", TextView.class);
    target.mFineGoodsPrice = Utils.findRequiredViewAsType(source, R.id.fine_goods_price, "field 'mFineGoodsPrice'", TextView.class);
    target.mFineGoodsInvalidPrice = Utils.findRequiredViewAsType(source, R.id.fine_goods_invalid_price, "field 'mFineGoodsInvalidPrice'", TextView.class);
    target.mFineGoodsSaleAmount = Utils.findRequiredViewAsType(source, R.id.fine_goods_sale_amount, "field 'mFineGoodsSaleAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FineGoodsItem.GoodsHolder target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so a holder kept after unbind holds no views.
    target.fineGoodsLyt = null;
    target.mFineGoodsNetImg = null;
    target.mFineGoodsTitle = null;
    target.mFineGoodsPriceSign = null;
    target.mFineGoodsPrice = null;
    target.mFineGoodsInvalidPrice = null;
    target.mFineGoodsSaleAmount = null;
  }
}
