/*
 * Binds GoodSaleDetailActivity's views to its fields from a root view and sends clicks on five
 * container views to the activity's single onClick. Each container is also kept here, so unbind
 * can later clear every field on the activity, remove those five listeners and mark the binding as
 * spent.
 */
package com.torsano.oeshop.component.life.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.TimeView;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds the detail page's views and routes the five entry containers to onClick. unbind reverses
 * all of it.
 */
public class GoodSaleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private GoodSaleDetailActivity target;
  /**
   * The five click containers are kept only so unbind can detach their listeners.
   */
  private View moreSaleContainerView;
  private View saledetailCallContainerView;
  private View saledetailAdressContainerView;
  private View saledetailSuggesContainerView;
  private View specialContainerView;

  public GoodSaleDetailActivity_ViewBinding(final GoodSaleDetailActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing from the layout or the view has the wrong type.
    // The quoted text names the field in that error, so the layout must contain every id bound
    // here.
    View view;
    target.mSaledetailIv = Utils.findRequiredViewAsType(source, R.id.saledetail_iv, "field 'mSaledetailIv'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'mStoreName'", TextView.class);
    // Click containers are found first and cast second, so one lookup serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.more_sale_container, "field 'mMoreSaleContainer' and method 'onClick'");
    target.mMoreSaleContainer = Utils.castView(view, R.id.more_sale_container, "field 'mMoreSaleContainer'", RelativeLayout.class);
    moreSaleContainerView = view;
    // A debouncing listener ignores further clicks until the main thread's next loop, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five containers share this one onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(v);
      }
    });
    target.mMoreSale = Utils.findRequiredViewAsType(source, R.id.more_sale, "field 'mMoreSale'", TextView.class);
    target.mSaledetailTitle = Utils.findRequiredViewAsType(source, R.id.saledetail_title, "field 'mSaledetailTitle'", TextView.class);
    target.mSaledetailViews = Utils.findRequiredViewAsType(source, R.id.saledetail_views, "field 'mSaledetailViews'", TextView.class);
    target.mSaledetailDistance = Utils.findRequiredViewAsType(source, R.id.saledetail_distance, "field 'mSaledetailDistance'", TextView.class);
    target.mSaledetailTags = Utils.findRequiredViewAsType(source, R.id.saledetail_tags, "field 'mSaledetailTags'", TextView.class);
    target.mTimeViewItemGoodSale = Utils.findRequiredViewAsType(source, R.id.timeView_goodSaleDetail, "field 'mTimeViewItemGoodSale'", TimeView.class);
    target.mSaledetailNormalprice = Utils.findRequiredViewAsType(source, R.id.saledetail_normalprice, "field 'mSaledetailNormalprice'", MoneyTextView.class);
    target.mSaledetailPrice = Utils.findRequiredViewAsType(source, R.id.saledetail_price, "field 'mSaledetailPrice'", TextView.class);
    target.mSaledetailRestime = Utils.findRequiredViewAsType(source, R.id.saledetail_restime, "field 'mSaledetailRestime'", TextView.class);
    target.mSaledetailContent = Utils.findRequiredViewAsType(source, R.id.saledetail_content, "field 'mSaledetailContent'", TextView.class);
    // Phone container; bound the same way as the first container, with its own retained view.
    view = Utils.findRequiredView(source, R.id.saledetail_call_container, "field 'mSaledetailCallContainer' and method 'onClick'");
    target.mSaledetailCallContainer = Utils.castView(view, R.id.saledetail_call_container, "field 'mSaledetailCallContainer'", RelativeLayout.class);
    saledetailCallContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSaledetailCall = Utils.findRequiredViewAsType(source, R.id.saledetail_call, "field 'mSaledetailCall'", TextView.class);
    // Address container; bound the same way.
    view = Utils.findRequiredView(source, R.id.saledetail_adress_container, "field 'mSaledetailAdressContainer' and method 'onClick'");
    target.mSaledetailAdressContainer = Utils.castView(view, R.id.saledetail_adress_container, "field 'mSaledetailAdressContainer'", RelativeLayout.class);
    saledetailAdressContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSaledetailAdress = Utils.findRequiredViewAsType(source, R.id.saledetail_adress, "field 'mSaledetailAdress'", TextView.class);
    // Suggestion container; there is no separate text field for it.
    view = Utils.findRequiredView(source, R.id.saledetail_sugges_container, "field 'mSaledetailSuggesContainer' and method 'onClick'");
    target.mSaledetailSuggesContainer = Utils.castView(view, R.id.saledetail_sugges_container, "field 'mSaledetailSuggesContainer'", RelativeLayout.class);
    saledetailSuggesContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This container is a FrameLayout, unlike the other four, so the cast type differs.
    view = Utils.findRequiredView(source, R.id.special_container, "field 'mSpecialContainer' and method 'onClick'");
    target.mSpecialContainer = Utils.castView(view, R.id.special_container, "field 'mSpecialContainer'", FrameLayout.class);
    specialContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last plain field; any field added to this constructor also needs a matching null in unbind.
    target.mTvTimeHintGoodSaleDetail = Utils.findRequiredViewAsType(source, R.id.tv_timeHint_goodSaleDetail, "field 'mTvTimeHintGoodSaleDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodSaleDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding no longer holds the activity even if a later step
    // fails.
    this.target = null;

    target.mSaledetailIv = null;
    target.mCpiBanner = null;
    target.mStoreName = null;
    target.mMoreSaleContainer = null;
    target.mMoreSale = null;
    target.mSaledetailTitle = null;
    target.mSaledetailViews = null;
    target.mSaledetailDistance = null;
    target.mSaledetailTags = null;
    target.mTimeViewItemGoodSale = null;
    target.mSaledetailNormalprice = null;
    target.mSaledetailPrice = null;
    target.mSaledetailRestime = null;
    target.mSaledetailContent = null;
    target.mSaledetailCallContainer = null;
    target.mSaledetailCall = null;
    target.mSaledetailAdressContainer = null;
    target.mSaledetailAdress = null;
    target.mSaledetailSuggesContainer = null;
    target.mSpecialContainer = null;
    target.mTvTimeHintGoodSaleDetail = null;

    // The anonymous listeners capture target, so they are removed from each retained view before
    // the view reference is dropped.
    moreSaleContainerView.setOnClickListener(null);
    moreSaleContainerView = null;
    saledetailCallContainerView.setOnClickListener(null);
    saledetailCallContainerView = null;
    saledetailAdressContainerView.setOnClickListener(null);
    saledetailAdressContainerView = null;
    saledetailSuggesContainerView.setOnClickListener(null);
    saledetailSuggesContainerView = null;
    specialContainerView.setOnClickListener(null);
    specialContainerView = null;
  }
}
