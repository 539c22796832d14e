/*
 * Fills the four view fields of a LifeGoodsItem goods holder from its inflated row, and empties
 * them again on unbind. ButterKnife.bind in the holder's constructor finds this class by its name,
 * so the constructor runs once per holder, and unbind may be called only once.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifeGoodsItem$GoodsViewHolder_ViewBinding implements Unbinder {
    private LifeGoodsItem.GoodsViewHolder target;

    public LifeGoodsItem$GoodsViewHolder_ViewBinding(LifeGoodsItem.GoodsViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing from the row or
        // the view has another type.
        target.mIvGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mIvGoodsPic'", ImageView.class);
        target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
        target.mTvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mTvActualPrice'", TextView.class);
        target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        LifeGoodsItem.GoodsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGoodsPic = null;
        target.mTvGoodsTitle = null;
        target.mTvActualPrice = null;
        target.mTvOriginPrice = null;
    }
}
