/*
 * Looks up the four views of a LifeGoodsItem product cell and stores them in the GoodsViewHolder
 * fields. ButterKnife.bind in the holder's constructor creates this binding, and unbind nulls the
 * same fields once.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class LifeGoodsItem$GoodsViewHolder_ViewBinding implements Unbinder {
  private LifeGoodsItem.GoodsViewHolder target;

  public LifeGoodsItem$GoodsViewHolder_ViewBinding(LifeGoodsItem.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Throws if any id is missing from source or has a different view type, naming the field in
    // the message.
    target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mTvActualPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeGoodsItem.GoodsViewHolder target = this.target;
    // A second unbind fails here because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsPic = null;
    target.mTvGoodsTitle = null;
    target.mTvActualPrice = null;
    target.mTvOriginPrice = null;
  }
}
