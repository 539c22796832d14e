/*
 * Binds TxAdBannerItem.BannerViewHolder fields to the banner container, the auto-scrolling pager
 * and its page indicator, and unbind clears them.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TxAdBannerItem$BannerViewHolder_ViewBinding implements Unbinder {
  private TxAdBannerItem.BannerViewHolder target;

  public TxAdBannerItem$BannerViewHolder_ViewBinding(TxAdBannerItem.BannerViewHolder target,
      View source) {
    this.target = target;

    // All three views are required and typed, so a missing id or a different view class makes
    // construction throw before the holder ever uses the pager.
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", RelativeLayout.class);
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    TxAdBannerItem.BannerViewHolder target = this.target;
    // After the first unbind target is null, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerContent = null;
    target.mAsvpBanner = null;
    target.mCpiBanner = null;
  }
}
