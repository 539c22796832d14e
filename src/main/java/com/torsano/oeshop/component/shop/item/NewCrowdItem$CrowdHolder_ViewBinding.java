/*
 * Connects each of the crowd holder's eight view fields to its view in the item layout by id,
 * casting to the field's type, and clears all eight fields on unbind.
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
import com.torsano.oeshop.common.widgets.JustifyTextView;
import com.torsano.oeshop.common.widgets.ProgressTextBar;

public class NewCrowdItem$CrowdHolder_ViewBinding  implements Unbinder {
    private NewCrowdItem.CrowdHolder holder;

    /**
     * Runs on the UI thread, as the annotation marks, because it reads views of the inflated item
     * layout.
     */
    @UiThread
    public NewCrowdItem$CrowdHolder_ViewBinding(NewCrowdItem.CrowdHolder holder, View source) {
        this.holder = holder;
        // Every lookup is required: if a view is missing or has another type, ButterKnife throws
        // an IllegalStateException that names the field.
        holder.crowdGoodsNewIcon = Utils.findRequiredViewAsType(source, R.id.crowd_goods_new_icon, "field 'crowdGoodsNewIcon'", ImageView.class);
        holder.mRelativeLyt = Utils.findRequiredViewAsType(source, R.id.relative_lyt, "field 'mRelativeLyt'", RelativeLayout.class);
        holder.mCrowdGoodsNetImg = Utils.findRequiredViewAsType(source, R.id.crowd_goods_net_img, "field 'mCrowdGoodsNetImg'", ImageView.class);
        holder.mCrowdGoodsTitle = Utils.findRequiredViewAsType(source, R.id.crowd_goods_title, "field 'mCrowdGoodsTitle'", JustifyTextView.class);
        holder.mCrowdGoodsPrice = Utils.findRequiredViewAsType(source, R.id.crowd_goods_price, "field 'mCrowdGoodsPrice'", TextView.class);
        holder.mCrowdGoodsProgress = Utils.findRequiredViewAsType(source, R.id.crowd_goods_progress, "field 'mCrowdGoodsProgress'", ProgressTextBar.class);
        holder.mCrowdGoodsTvProgress = Utils.findRequiredViewAsType(source, R.id.crowd_goods_tv_progress, "field 'mCrowdGoodsTvProgress'", TextView.class);
        holder.mCrowdRemainTimes = Utils.findRequiredViewAsType(source, R.id.crowd_remain_times, "field 'mCrowdRemainTimes'", TextView.class);
    }

    @Override
    @CallSuper public void unbind() {
        NewCrowdItem.CrowdHolder holder = this.holder;
        // The holder reference is the only record of whether this binding is still live, so a
        // repeated unbind is rejected here.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the reference first so the check above rejects any later call, then nulls every
        // field so the holder no longer points at the row's views.
        this.holder = null;
        holder.crowdGoodsNewIcon = null;
        holder.mRelativeLyt = null;
        holder.mCrowdGoodsNetImg = null;
        holder.mCrowdGoodsTitle = null;
        holder.mCrowdGoodsPrice = null;
        holder.mCrowdGoodsProgress = null;
        holder.mCrowdGoodsTvProgress = null;
        holder.mCrowdRemainTimes = null;
    }
}
