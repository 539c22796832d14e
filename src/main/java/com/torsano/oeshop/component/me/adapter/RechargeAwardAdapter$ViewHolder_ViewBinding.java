/*
 * Connects a RechargeAwardAdapter.ViewHolder to the views of one award row. The constructor finds
 * six views by id under source and stores them in the holder's fields, and unbind clears those
 * fields again.
 */
package com.torsano.oeshop.component.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RechargeAwardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RechargeAwardAdapter.ViewHolder target;

  public RechargeAwardAdapter$ViewHolder_ViewBinding(RechargeAwardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the row or the view
    // found has another type.
    target.mTvAwareTitle = Utils.findRequiredViewAsType(source, R.id.tvAwareTitle, "field 'mTvAwareTitle'", TextView.class);
    target.mIvGoodsIcon = Utils.findRequiredViewAsType(source, R.id.ivGoodsIcon, "field 'mIvGoodsIcon'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'mTvGoodsName'", TextView.class);
    target.mTvSellUnit = Utils.findRequiredViewAsType(source, R.id.tvSellUnit, "field 'mTvSellUnit'", TextView.class);
    target.mTvPrivce = Utils.findRequiredViewAsType(source, R.id.tvPrivce, "field 'mTvPrivce'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeAwardAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so any call after the first fails here
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAwareTitle = null;
    target.mIvGoodsIcon = null;
    target.mTvGoodsName = null;
    target.mTvSellUnit = null;
    target.mTvPrivce = null;
    target.mTvCount = null;
  }
}
