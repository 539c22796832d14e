/*
 * Fills the banner holder's five view fields from views found by id under the given root view, and
 * sets them back to null on unbind so the holder no longer references those views.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AdvertBannerItem$BannerViewHolder_ViewBinding implements Unbinder {
  private AdvertBannerItem.BannerViewHolder target;

  public AdvertBannerItem$BannerViewHolder_ViewBinding(AdvertBannerItem.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the root or the view is not of the named
    // class; the quoted text names the field in that error.
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", LinearLayout.class);
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
    target.mItemTitle1 = Utils.findRequiredViewAsType(source, R.id.item_title1, "field 'mItemTitle1'", TextView.class);
    target.mItemTitle2 = Utils.findRequiredViewAsType(source, R.id.item_title2, "field 'mItemTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvertBannerItem.BannerViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerContent = null;
    target.mAsvpBanner = null;
    target.mCpiBanner = null;
    target.mItemTitle1 = null;
    target.mItemTitle2 = null;
  }
}
