/*
 * Looks up the container, the auto-scrolling pager and the circle indicator of a QbAdBannerItem
 * holder in its item view, and clears all three on unbind.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public class QbAdBannerItem$BannerViewHolder_ViewBinding implements Unbinder {
  private QbAdBannerItem.BannerViewHolder target;

  public QbAdBannerItem$BannerViewHolder_ViewBinding(QbAdBannerItem.BannerViewHolder target,
      View source) {
    this.target = target;

    target.containerContent = Utils.findRequiredViewAsType(source, R.id.container_content, "field 'containerContent'", RelativeLayout.class);
    // Each lookup throws if its view is missing or of another type, so the holder's pager and
    // indicator fields hold the right types once construction ends.
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    QbAdBannerItem.BannerViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerContent = null;
    target.mAsvpBanner = null;
    target.mCpiBanner = null;
  }
}
