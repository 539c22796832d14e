/*
 * Binds a ShopDetailActivity to its layout: the constructor looks up each required view in source
 * by id, stores it in the activity's fields, and gives six views debounced click listeners that
 * all call target.onClick. It keeps the target and those six views so that unbind can later null
 * every bound field and detach the listeners. unbind must be called at most once; the second call
 * throws.
 */
package com.torsano.commerce.activities;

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

import com.torsano.commerce.R;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.widget.CustomListView;
import com.viewpagerindicator.CirclePageIndicator;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that bindings are already cleared.
   */
  private ShopDetailActivity target;

  /**
   * The six view fields below exist only so unbind can remove the click listeners; the
   * rl_shop_contact and rl_shop_corret views have no field on the activity, so these are the only
   * references to them here.
   */
  private View viewAddressContainer;

  private View viewBack;

  private View viewShare;

  private View viewShopCollect;

  private View viewShopContact;

  private View viewShopCorrect;

  /**
   * Lookups run in order, and a missing or wrongly typed view throws from Utils, so a failed bind
   * can leave earlier fields already set on target.
   */
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used in the error message when the view cannot be found or
    // cast.
    target.mBanner1 = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mBanner1'", AutoScrollViewPager.class);
    target.mIndicator1 = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mIndicator1'", CirclePageIndicator.class);
    target.mRlVp = Utils.findRequiredViewAsType(source, R.id.rl_surroundshopdetail_autoscrollviewpager, "field 'mRlVp'", RelativeLayout.class);
    // Views that get both a field and a listener are found once as a plain View, then cast, so the
    // same object serves both.
    view = Utils.findRequiredView(source, R.id.shop_detail_address_container, "field 'mAdressContainer' and method 'onClick'");
    target.mAdressContainer = Utils.castView(view, R.id.shop_detail_address_container, "field 'mAdressContainer'", RelativeLayout.class);
    viewAddressContainer = view;
    // Every listener forwards to one onClick(View), so the activity must tell the views apart by
    // the clicked view's id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surroundshopdetail_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.iv_surroundshopdetail_back, "field 'mBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surroundshopdetail_share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.iv_surroundshopdetail_share, "field 'mShare'", ImageView.class);
    viewShare = view;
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
    viewShopCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has a listener but no field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_shop_contact, "method 'onClick'");
    viewShopContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_corret, "method 'onClick'");
    viewShopCorrect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second call to unbind fails here rather than acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views once bindings are released.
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

    // Each listener captures target, so removing them keeps the views from holding the activity
    // after unbind.
    viewAddressContainer.setOnClickListener(null);
    viewAddressContainer = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewShopCollect.setOnClickListener(null);
    viewShopCollect = null;
    viewShopContact.setOnClickListener(null);
    viewShopContact = null;
    viewShopCorrect.setOnClickListener(null);
    viewShopCorrect = null;
  }
}
