/*
 * Binds the two views of a banner page holder: the constructor looks up each required view by id
 * in the inflated source and casts it into the holder's field, and unbind clears those fields
 * again.
 */
package com.torsano.commerce.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public final class BannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private BannerAdapter.BannerViewHolder target;

  public BannerAdapter$BannerViewHolder_ViewBinding(BannerAdapter.BannerViewHolder target,
                                                    View source) {
    this.target = target;

    target.mRightAdvert = Utils.findRequiredViewAsType(source, R.id.right_is_advert, "field 'mRightAdvert'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    BannerAdapter.BannerViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightAdvert = null;
    target.mIvBanner = null;
  }
}
