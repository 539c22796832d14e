/*
 * Connects a BannerItem.BannerViewHolder to the views of an inflated banner layout and later
 * detaches them. The constructor fills the holder's three view fields from source, and unbind
 * clears them again, so the holder is usable only between the two.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public class BannerItem$BannerViewHolder_ViewBinding implements Unbinder {
  private BannerItem.BannerViewHolder target;

  public BannerItem$BannerViewHolder_ViewBinding(BannerItem.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view found has another type.
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", RelativeLayout.class);
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    BannerItem.BannerViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerContent = null;
    target.mAsvpBanner = null;
    target.mCpiBanner = null;
  }
}
