/*
 * Connects ShopDetailActivity's view fields and click handlers to views found under a source view,
 * and undoes that connection on unbind. The constructor looks up each id, casts the view to the
 * field's declared type and stores it on the target. Six clickable views also get a debouncing
 * listener that forwards to the activity's single onClick, so that method must tell them apart by
 * the view passed in. Those six views are also kept in private fields here, so unbind can detach
 * their listeners after clearing the target's fields.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomListView;
import com.viewpagerindicator.CirclePageIndicator;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ShopDetailActivity target;

  private View addressContainerView;

  private View backView;

  private View shareView;

  private View shopCollectView;

  /**
   * The contact and correct rows have no field on the activity, so these references are the only
   * way unbind can reach them to remove their listeners.
   */
  private View shopContactView;

  private View shopCorrectView;

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field or method if the id is
    // absent from the layout, so a layout change that drops one of these ids fails at bind time
    // rather than later with a null field.
    target.mBanner1 = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mBanner1'", AutoScrollViewPager.class);
    target.mIndicator1 = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mIndicator1'", CirclePageIndicator.class);
    target.mRlVp = Utils.findRequiredViewAsType(source, R.id.rl_surroundshopdetail_autoscrollviewpager, "field 'mRlVp'", RelativeLayout.class);
    // Clickable views are fetched untyped first and then cast, so the same View object can be
    // assigned to the field and also kept here for its listener.
    view = Utils.findRequiredView(source, R.id.shop_detail_address_container, "field 'mAdressContainer' and method 'onClick'");
    target.mAdressContainer = Utils.castView(view, R.id.shop_detail_address_container, "field 'mAdressContainer'", RelativeLayout.class);
    addressContainerView = view;
    // The debouncing wrapper ignores further clicks until a post on the main thread re-enables it,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surroundshopdetail_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.iv_surroundshopdetail_back, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surroundshopdetail_share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.iv_surroundshopdetail_share, "field 'mShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mShopname = Utils.findRequiredViewAsType(source, R.id.tv_surroundshopdetail_shopname, "field 'mShopname'", TextView.class);
    target.mlShopstar = Utils.findRequiredViewAsType(source, R.id.rt_surroundshopdetail_shopstar, "field 'mlShopstar'", RatingBar.class);
    target.mAddcollect = Utils.findRequiredViewAsType(source, R.id.tv_surroundshopdetail_addcollect, "field 'mAddcollect'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.tv_surroundshopdetail_address, "field 'mAddress'", TextView.class);
    target.mLvHotproduct = Utils.findRequiredViewAsType(source, R.id.lv_surroundshopdetail_hotproduct, "field 'mLvHotproduct'", CustomListView.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.rl_surroundshopdetail_topbar, "field 'mTopbar'", LinearLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.sv_surroundshopdetail_sv, "field 'mScrollview'", ScrollView.class);
    target.mTvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'mTvShopPhone'", TextView.class);
    target.mIvShopCollect = Utils.findRequiredViewAsType(source, R.id.iv_shop_collect, "field 'mIvShopCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_collect, "field 'mLlShopCollect' and method 'onClick'");
    target.mLlShopCollect = Utils.castView(view, R.id.ll_shop_collect, "field 'mLlShopCollect'", LinearLayout.class);
    shopCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click handler is bound for this row; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_shop_contact, "method 'onClick'");
    shopContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_corret, "method 'onClick'");
    shopCorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // The target is cleared first, so a second unbind throws IllegalStateException instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view tree after unbind.
    target.mBanner1 = null;
    target.mIndicator1 = null;
    target.mRlVp = null;
    target.mAdressContainer = null;
    target.mBack = null;
    target.mShare = null;
    target.mShopname = null;
    target.mlShopstar = null;
    target.mAddcollect = null;
    target.mAddress = null;
    target.mLvHotproduct = null;
    target.mTopbar = null;
    target.mScrollview = null;
    target.mTvShopPhone = null;
    target.mIvShopCollect = null;
    target.mLlShopCollect = null;

    // Each anonymous listener holds the activity through the captured target parameter, so
    // removing the listeners stops the views from keeping the activity reachable.
    addressContainerView.setOnClickListener(null);
    addressContainerView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shopCollectView.setOnClickListener(null);
    shopCollectView = null;
    shopContactView.setOnClickListener(null);
    shopContactView = null;
    shopCorrectView.setOnClickListener(null);
    shopCorrectView = null;
  }
}
