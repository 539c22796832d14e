/*
 * Connects a ProductDetailActivity to the views of its layout. Each view is looked up by id in
 * source and stored in the activity's field. Seven of them also get a click listener that forwards
 * to the activity's single onClick(View). Those clickable views are kept in this object's own
 * fields so unbind can detach their listeners. unbind may run only once: it sets every bound field
 * on the activity to null, then removes and drops the listeners.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.viewpagerindicator.TabPageIndicator;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  /**
   * Held only so unbind can remove the listener set on the back button. The other view fields
   * below serve the same purpose for their buttons.
   */
  private View viewProductBack;

  private View viewProductCart;

  private View viewProductShare;

  private View viewProductdetailService;

  private View viewProductdetailCollect;

  private View viewAddCart;

  private View viewBuyNow;

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused local: each clickable view is found once, cast into its field, saved here and given a
    // listener.
    View view;
    // Views without a click handler are bound in one step by findRequiredViewAsType, which throws
    // when the id is absent or the type differs.
    target.mTvProductStatu = Utils.findRequiredViewAsType(source, R.id.tv_product_statu, "field 'mTvProductStatu'", TextView.class);
    target.mTvProductBar = Utils.findRequiredViewAsType(source, R.id.tv_product_bar, "field 'mTvProductBar'", TextView.class);
    // findRequiredView throws if the id is missing. castView then checks that the found view is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_product_back, "field 'mIvProductBack' and method 'onClick'");
    target.mIvProductBack = Utils.castView(view, R.id.iv_product_back, "field 'mIvProductBack'", ImageView.class);
    viewProductBack = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs on the main
    // thread, so a quick double tap reaches onClick once. onClick must tell the buttons apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The tab indicator and, further down, the ViewPager are bound as plain fields with no
    // listener.
    target.mProductDetailIndicator = Utils.findRequiredViewAsType(source, R.id.product_detail_indicator, "field 'mProductDetailIndicator'", TabPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.iv_product_cart, "field 'mIvProductCart' and method 'onClick'");
    target.mIvProductCart = Utils.castView(view, R.id.iv_product_cart, "field 'mIvProductCart'", ImageView.class);
    viewProductCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
    target.mTvHeadLine = Utils.findRequiredViewAsType(source, R.id.tv_head_line, "field 'mTvHeadLine'", TextView.class);
    target.mProductDetailVp = Utils.findRequiredViewAsType(source, R.id.product_detail_vp, "field 'mProductDetailVp'", ViewPager.class);
    target.mLlProductBar = Utils.findRequiredViewAsType(source, R.id.ll_product_bar, "field 'mLlProductBar'", RelativeLayout.class);
    target.mTvProductOver = Utils.findRequiredViewAsType(source, R.id.tv_product_over, "field 'mTvProductOver'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_productdetail_service, "field 'mLlProductdetailService' and method 'onClick'");
    target.mLlProductdetailService = Utils.castView(view, R.id.ll_productdetail_service, "field 'mLlProductdetailService'", LinearLayout.class);
    viewProductdetailService = view;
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
    viewProductdetailCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onClick'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mLineBottom is stored as a plain View, so no cast or type check applies.
    target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onClick'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlProductBottom = Utils.findRequiredViewAsType(source, R.id.ll_product_bottom, "field 'mLlProductBottom'", LinearLayout.class);
    // The share icon has no field on the activity. It is found only to attach the click listener,
    // which is why unbind has no matching activity field to clear.
    view = Utils.findRequiredView(source, R.id.iv_product_share, "method 'onClick'");
    viewProductShare = view;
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
    ProductDetailActivity target = this.target;
    // Throws on a second call, since target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvProductStatu = null;
    target.mTvProductBar = null;
    target.mIvProductBack = null;
    target.mProductDetailIndicator = null;
    target.mIvProductCart = null;
    target.mTvCartNum = null;
    target.mTvHeadLine = null;
    target.mProductDetailVp = null;
    target.mLlProductBar = null;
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

    // Listeners are detached before the saved references are dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    viewProductBack.setOnClickListener(null);
    viewProductBack = null;
    viewProductCart.setOnClickListener(null);
    viewProductCart = null;
    viewProductdetailService.setOnClickListener(null);
    viewProductdetailService = null;
    viewProductdetailCollect.setOnClickListener(null);
    viewProductdetailCollect = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewProductShare.setOnClickListener(null);
    viewProductShare = null;
  }
}
