/*
 * Fills the ad frame, the outer layout and the fallback image fields of a
 * CSJBannerItem.BannerViewHolder from a layout, and clears them on unbind.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CSJBannerItem$BannerViewHolder_ViewBinding implements Unbinder {
  private CSJBannerItem.BannerViewHolder target;

  public CSJBannerItem$BannerViewHolder_ViewBinding(CSJBannerItem.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view found has another type.
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.f_tt_banner_container, "field 'containerContent'", FrameLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_third, "field 'relativeLayout'", RelativeLayout.class);
    target.imageViewBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'imageViewBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    CSJBannerItem.BannerViewHolder target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerContent = null;
    target.relativeLayout = null;
    target.imageViewBanner = null;
  }
}
