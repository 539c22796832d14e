/*
 * Binds the ten view fields of the description holder from an inflated layout and clears them on
 * unbind. The constructor runs once per holder and looks up each view under source. unbind may run
 * only once and nulls every field the constructor set.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentHuoseInfoDescItem$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a later unbind sees null and throws.
   */
  private RentHuoseInfoDescItem.ViewHolder target;

  public RentHuoseInfoDescItem$ViewHolder_ViewBinding(RentHuoseInfoDescItem.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the named type. If the view is
    // missing or of another type, it fails and names the quoted field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'mTvPublishTime'", TextView.class);
    target.mTvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'mTvPv'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvHuoseType = Utils.findRequiredViewAsType(source, R.id.tv_huose_type, "field 'mTvHuoseType'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mTvHuoseApprove = Utils.findRequiredViewAsType(source, R.id.tv_huose_approve, "field 'mTvHuoseApprove'", TextView.class);
    // mLlApprove and mRlPublishPv are layouts. The other eight fields are TextViews.
    target.mLlApprove = Utils.findRequiredViewAsType(source, R.id.ll_approve, "field 'mLlApprove'", LinearLayout.class);
    target.mTvFireSafetyApprove = Utils.findRequiredViewAsType(source, R.id.tv_fire_safety_approve, "field 'mTvFireSafetyApprove'", TextView.class);
    target.mRlPublishPv=Utils.findRequiredViewAsType(source, R.id.rl_publish_pv, "field 'mRlPublishPv'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RentHuoseInfoDescItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be undone twice.
    this.target = null;

    // Drops the holder's references to every bound view.
    target.mTvTitle = null;
    target.mTvPublishTime = null;
    target.mTvPv = null;
    target.mTvPrice = null;
    target.mTvHuoseType = null;
    target.mTvArea = null;
    target.mTvHuoseApprove = null;
    target.mLlApprove = null;
    target.mTvFireSafetyApprove = null;
    target.mRlPublishPv=null;
  }
}
