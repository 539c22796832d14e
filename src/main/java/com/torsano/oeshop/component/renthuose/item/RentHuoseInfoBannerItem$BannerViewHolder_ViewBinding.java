/*
 * Binds the banner holder's four view fields from an inflated layout and clears them again. The
 * constructor runs once per holder, and unbind may run only once.
 */
package com.torsano.oeshop.component.renthuose.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;

public class RentHuoseInfoBannerItem$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * This holder is the one being bound. unbind sets it to null so that a repeated call is caught.
   */
  private RentHuoseInfoBannerItem.BannerViewHolder target;

  public RentHuoseInfoBannerItem$BannerViewHolder_ViewBinding(
      RentHuoseInfoBannerItem.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. If the view is
    // missing, it fails and names the quoted field.
    target.mRlBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'mRlBannerContainer'", RelativeLayout.class);
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner_rent_huose_info, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page_rent_huose_info, "field 'mTvPage'", TextView.class);
    target.mTvWatiCheck=Utils.findRequiredViewAsType(source, R.id.tv_wait_check, "field 'mTvWatiCheck'", TextView.class);
  }

  @Override
  public void unbind() {
    RentHuoseInfoBannerItem.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of clearing the holder twice.
    this.target = null;

    target.mRlBannerContainer = null;
    target.mAsvpBanner = null;
    target.mTvPage = null;
    target.mTvWatiCheck = null;
  }
}
