/*
 * Connects ProductDetailActivity to the views of its layout. Nineteen views are assigned to the
 * activity's fields, and seven views get a debouncing click listener that forwards to the
 * activity's single onClick method. Each lookup throws right away, with a message naming the field
 * or method, if the view is absent or of another type. The clickable views are also held in
 * private fields of this binding. unbind, allowed once, nulls the activity's fields, then detaches
 * every listener through those references.
 */
package com.torsano.commerce.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; unbind sets this to null, so a repeated unbind can be detected
   * and rejected.
   */
  private ProductDetailActivity target;

  private View viewIvProductBack;

  private View viewIvProductCart;

  private View viewLlProductdetailService;

  private View viewLlProductdetailCollect;

  private View viewTvAddCart;

  private View viewTvBuyNow;

  /**
   * The share icon has no activity field, so this is the only reference unbind has for removing
   * its listener.
   */
  private View viewIvProductShare;

  /**
   * source is the view tree searched for each id. The target's fields are written directly from
   * this class, so they cannot be private.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing, naming both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_product_back, "field 'mIvProductBack' and method 'onClick'");
    target.mIvProductBack = Utils.castView(view, R.id.iv_product_back, "field 'mIvProductBack'", ImageView.class);
    viewIvProductBack = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread cycle, so quick repeated taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click view here forwards to the same onClick, which receives the tapped view as v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_product_cart, "field 'mIvProductCart' and method 'onClick'");
    target.mIvProductCart = Utils.castView(view, R.id.iv_product_cart, "field 'mIvProductCart'", ImageView.class);
    viewIvProductCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
    target.mFlProductBar = Utils.findRequiredViewAsType(source, R.id.fl_product_bar, "field 'mFlProductBar'", FrameLayout.class);
    target.mTvProductOver = Utils.findRequiredViewAsType(source, R.id.tv_product_over, "field 'mTvProductOver'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_productdetail_service, "field 'mLlProductdetailService' and method 'onClick'");
    target.mLlProductdetailService = Utils.castView(view, R.id.ll_productdetail_service, "field 'mLlProductdetailService'", LinearLayout.class);
    viewLlProductdetailService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvProductCollect = Utils.findRequiredViewAsType(source, R.id.iv_product_collect, "field 'mIvProductCollect'", ImageView.class);
    target.mLvProductdetailCollect = Utils.findRequiredViewAsType(source, R.id.lv_productdetail_collect, "field 'mLvProductdetailCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_productdetail_collect, "field 'mLlProductdetailCollect' and method 'onClick'");
    target.mLlProductdetailCollect = Utils.castView(view, R.id.ll_productdetail_collect, "field 'mLlProductdetailCollect'", LinearLayout.class);
    viewLlProductdetailCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onClick'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    viewTvAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a cast, since this field only needs the plain View type.
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onClick'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlProductBottom = Utils.findRequiredViewAsType(source, R.id.ll_product_bottom, "field 'mLlProductBottom'", LinearLayout.class);
    target.mSvProductDetail = Utils.findRequiredViewAsType(source, R.id.sv_product_detail, "field 'mSvProductDetail'", NestedScrollView.class);
    target.mTvTitleProduct = Utils.findRequiredViewAsType(source, R.id.tv_title_product, "field 'mTvTitleProduct'", TextView.class);
    target.mTvTitleComment = Utils.findRequiredViewAsType(source, R.id.tv_title_comment, "field 'mTvTitleComment'", TextView.class);
    target.mTvTitleDetail = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'mTvTitleDetail'", TextView.class);
    target.mIvReturnTop = Utils.findRequiredViewAsType(source, R.id.iv_return_top, "field 'mIvReturnTop'", ImageView.class);
    // Looked up only for its click, so the message names just the method and no cast is made.
    view = Utils.findRequiredView(source, R.id.iv_product_share, "method 'onClick'");
    viewIvProductShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local and cleared before any other work, so a second call sees null and throws
    // instead of clearing twice.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity holds no references to the views after unbinding.
    target.mIvProductBack = null;
    target.mIvProductCart = null;
    target.mTvCartNum = null;
    target.mFlProductBar = null;
    target.mTvProductOver = null;
    target.mTitleBar = null;
    target.mLlProductdetailService = null;
    target.mIvProductCollect = null;
    target.mLvProductdetailCollect = null;
    target.mLlProductdetailCollect = null;
    target.mTvAddCart = null;
    target.mLineBottom = null;
    target.mTvBuyNow = null;
    target.mLlProductBottom = null;
    target.mSvProductDetail = null;
    target.mTvTitleProduct = null;
    target.mTvTitleComment = null;
    target.mTvTitleDetail = null;
    target.mIvReturnTop = null;

    // Listeners are removed through this binding's own references, which also cover the share icon
    // that has no activity field.
    viewIvProductBack.setOnClickListener(null);
    viewIvProductBack = null;
    viewIvProductCart.setOnClickListener(null);
    viewIvProductCart = null;
    viewLlProductdetailService.setOnClickListener(null);
    viewLlProductdetailService = null;
    viewLlProductdetailCollect.setOnClickListener(null);
    viewLlProductdetailCollect = null;
    viewTvAddCart.setOnClickListener(null);
    viewTvAddCart = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewIvProductShare.setOnClickListener(null);
    viewIvProductShare = null;
  }
}
