/*
 * Binds the eight views of a crowd list row into the holder's fields, including the new icon, the
 * clickable layout and the progress bar, and clears them on unbind. A missing id or a mismatched
 * view type throws during construction. unbind may run only once, since it nulls target first.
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
import com.torsano.oeshop.common.widgets.ProgressTextBar;

public class CrowdListsAdapter$CrowdHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; that null is what makes a repeat call throw.
   */
  private CrowdListsAdapter.CrowdHolder target;

  @UiThread
  public CrowdListsAdapter$CrowdHolder_ViewBinding(CrowdListsAdapter.CrowdHolder target,
      View source) {
    this.target = target;

    // The icon is bound like the rest, and the adapter toggles its visibility, so every layout
    // this holder uses must contain it.
    target.crowdGoodsNewIcon = Utils.findRequiredViewAsType(source, R.id.crowd_goods_new_icon, "field 'crowdGoodsNewIcon'", ImageView.class);
    target.mRelativeLyt = Utils.findRequiredViewAsType(source, R.id.relative_lyt, "field 'mRelativeLyt'", RelativeLayout.class);
    target.mCrowdGoodsNetImg = Utils.findRequiredViewAsType(source, R.id.crowd_goods_net_img, "field 'mCrowdGoodsNetImg'", ImageView.class);
    target.mCrowdGoodsTitle = Utils.findRequiredViewAsType(source, R.id.crowd_goods_title, "field 'mCrowdGoodsTitle'", JustifyTextView.class);
    target.mCrowdGoodsPrice = Utils.findRequiredViewAsType(source, R.id.crowd_goods_price, "field 'mCrowdGoodsPrice'", TextView.class);
    // Must be a ProgressTextBar, since the adapter calls setProgress on it.
    target.mCrowdGoodsProgress = Utils.findRequiredViewAsType(source, R.id.crowd_goods_progress, "field 'mCrowdGoodsProgress'", ProgressTextBar.class);
    target.mCrowdGoodsTvProgress = Utils.findRequiredViewAsType(source, R.id.crowd_goods_tv_progress, "field 'mCrowdGoodsTvProgress'", TextView.class);
    target.mCrowdRemainTimes = Utils.findRequiredViewAsType(source, R.id.crowd_remain_times, "field 'mCrowdRemainTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdListsAdapter.CrowdHolder target = this.target;
    // A second call throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crowdGoodsNewIcon = null;
    target.mRelativeLyt = null;
    target.mCrowdGoodsNetImg = null;
    target.mCrowdGoodsTitle = null;
    target.mCrowdGoodsPrice = null;
    target.mCrowdGoodsProgress = null;
    target.mCrowdGoodsTvProgress = null;
    target.mCrowdRemainTimes = null;
  }
}
