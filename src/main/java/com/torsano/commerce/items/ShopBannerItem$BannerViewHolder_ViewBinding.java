/*
 * Connects a banner holder to its layout. The constructor finds each of three views by id under
 * the source view, casts it to its expected type and stores it in the holder's field, and unbind
 * clears those fields again. A missing or wrongly typed view makes the lookup throw, so the layout
 * must contain all three ids.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class ShopBannerItem$BannerViewHolder_ViewBinding implements Unbinder {
  private ShopBannerItem.BannerViewHolder target;

  public ShopBannerItem$BannerViewHolder_ViewBinding(ShopBannerItem.BannerViewHolder target,
      View source) {
    this.target = target;

    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", RelativeLayout.class);
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    ShopBannerItem.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.containerContent = null;
    target.mAsvpBanner = null;
    target.mCpiBanner = null;
  }
}
