/*
 * Binds six AdProductActivity view fields from a source view and clears them again in unbind. The
 * constructor fills each field with findRequiredViewAsType, which throws if the id is missing or
 * the view has another type, naming the field in the message.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AdProductActivity_ViewBinding implements Unbinder {
  private AdProductActivity target;

  public AdProductActivity_ViewBinding(AdProductActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing view stops binding and leaves the later
    // fields unset.
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
    target.mTvProductAll = Utils.findRequiredViewAsType(source, R.id.tv_product_all, "field 'mTvProductAll'", TextView.class);
    target.mLlCategoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_category_container, "field 'mLlCategoryContainer'", LinearLayout.class);
    target.mPrRvList = Utils.findRequiredViewAsType(source, R.id.prrv_product, "field 'mPrRvList'", PullRefreshRecyclerView.class);
    target.mIvGoAd = Utils.findRequiredViewAsType(source, R.id.iv_go_ad, "field 'mIvGoAd'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdProductActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.mAsvpBanner = null;
    target.mCpiBanner = null;
    target.mTvProductAll = null;
    target.mLlCategoryContainer = null;
    target.mPrRvList = null;
    target.mIvGoAd = null;
  }
}
