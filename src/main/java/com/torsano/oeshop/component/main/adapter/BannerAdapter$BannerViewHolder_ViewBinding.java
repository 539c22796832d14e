/*
 * Looks up the promo label and banner image of a banner row by view id and stores them in the
 * holder's fields, throwing if either is missing or of another type. Unbinding clears both fields
 * and forgets the holder; a second unbind throws because the reference is already null.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightAdvert = null;
    target.mIvBanner = null;
  }
}
