/*
 * Looks up the promo label, banner image and frame container of a banner row by view id and stores
 * them in the holder's fields. Each lookup throws if its view is missing or has another type.
 * Unbinding clears the three fields and forgets the holder, so it works once per binding.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public final class AdvertBannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private AdvertBannerAdapter.BannerViewHolder target;

  public AdvertBannerAdapter$BannerViewHolder_ViewBinding(AdvertBannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.mRightAdvert = Utils.findRequiredViewAsType(source, R.id.right_is_advert, "field 'mRightAdvert'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdvertBannerAdapter.BannerViewHolder target = this.target;
    // A second unbind finds the target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightAdvert = null;
    target.mIvBanner = null;
    target.mFlContainer = null;
  }
}
