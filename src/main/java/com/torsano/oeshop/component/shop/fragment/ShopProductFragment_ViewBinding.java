/*
 * Binds the views of a product detail layout to fields of a ShopProductFragment and connects eight
 * of them to the fragment's single onClick handler. The constructor finds each id under the source
 * view, checks that it has the field's type and assigns it. It fails at once if an id is missing
 * or the view has the wrong class. Each clickable view is also kept in this object's own fields,
 * so unbind can remove its listener after the fragment's fields have been nulled. Create it on the
 * UI thread after the layout is inflated, and call unbind when the view is torn down; a second
 * call throws.
 */
package com.torsano.oeshop.component.shop.fragment;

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
import com.torsano.oeshop.common.widgets.CustomLayout;
import com.torsano.oeshop.common.widgets.MoneyTextView;
import com.viewpagerindicator.CirclePageIndicator;

public class ShopProductFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled in. unbind sets it to null, and that null is how
   * a second unbind call is detected.
   */
  private ShopProductFragment target;

  /**
   * Clickable views are held here as plain View references only so that unbind can remove their
   * listeners. There is one such field for each view that calls onClick, eight in all.
   */
  private View viewProductdetailService;

  private View viewProductdetailCollect;

  private View viewAddCart;

  private View viewBuyNow;

  private View viewProductColorCategory;

  private View viewProductLocation;

  private View viewProductContact;

  private View viewProductStore;

  /**
   * This must run on the UI thread. If an id is missing under source, the lookup throws
   * IllegalStateException, and the description string names the field and method. So a layout
   * change that removes or renames an id fails here instead of leaving a null field to fail later.
   */
  @UiThread
  public ShopProductFragment_ViewBinding(final ShopProductFragment target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes a click is found with findRequiredView, and
    // castView then checks its type. The same View instance is stored in the local field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_productdetail_service, "field 'mLlProductdetailService' and method 'onClick'");
    target.mLlProductdetailService = Utils.castView(view, R.id.ll_productdetail_service, "field 'mLlProductdetailService'", LinearLayout.class);
    viewProductdetailService = view;
    // DebouncingOnClickListener drops a click that comes before the main thread re-enables clicks
    // after the previous one, so a quick double tap reaches onClick once. Every bound click goes
    // to the same target.onClick, so the fragment has to tell the views apart, for example by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view that only fills a field is bound with findRequiredViewAsType, which does the lookup
    // and the class check in one call.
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
    // Fields declared as plain View, such as mLineBottom, are bound with findRequiredView alone,
    // with no class check.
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
    // Custom widget classes must match the layout exactly, or the class check throws. If a widget
    // type changes in the XML, the field's declared type in the fragment has to change with it.
    target.mAsvpBanner = Utils.findRequiredViewAsType(source, R.id.asvp_banner, "field 'mAsvpBanner'", AutoScrollViewPager.class);
    target.mCpiBanner = Utils.findRequiredViewAsType(source, R.id.cpi_banner, "field 'mCpiBanner'", CirclePageIndicator.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    target.mProductTip = Utils.findRequiredViewAsType(source, R.id.tv_product_tip, "field 'mProductTip'", TextView.class);
    target.mTvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mTvProductPrice'", MoneyTextView.class);
    target.mTvProductMarket = Utils.findRequiredViewAsType(source, R.id.tv_product_market, "field 'mTvProductMarket'", TextView.class);
    target.mTvProductPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_product_price_old, "field 'mTvProductPriceOld'", TextView.class);
    target.mTvProductSales = Utils.findRequiredViewAsType(source, R.id.tv_product_sales, "field 'mTvProductSales'", TextView.class);
    target.mLlProductTag = Utils.findRequiredViewAsType(source, R.id.ll_product_tag, "field 'mLlProductTag'", CustomLayout.class);
    target.mLlTagList = Utils.findRequiredViewAsType(source, R.id.ll_tag_list, "field 'mLlTagList'", LinearLayout.class);
    target.mLineTagCenter = Utils.findRequiredViewAsType(source, R.id.line_tag_list_center, "field 'mLineTagCenter'", TextView.class);
    target.mLineTagList = Utils.findRequiredView(source, R.id.line_tag_list, "field 'mLineTagList'");
    target.mTvProductCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'mTvProductCategory'", TextView.class);
    // Like the other seven clickable views, this one fills a typed field and is also kept as a
    // View so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_product_color_category, "field 'mRlProductColorCategory' and method 'onClick'");
    target.mRlProductColorCategory = Utils.castView(view, R.id.rl_product_color_category, "field 'mRlProductColorCategory'", RelativeLayout.class);
    viewProductColorCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineProductCategory = Utils.findRequiredView(source, R.id.line_product_category, "field 'mLineProductCategory'");
    target.mTvProductSendup = Utils.findRequiredViewAsType(source, R.id.tv_product_sendup, "field 'mTvProductSendup'", TextView.class);
    target.mIvProductLocation = Utils.findRequiredViewAsType(source, R.id.iv_product_location, "field 'mIvProductLocation'", ImageView.class);
    target.mTvProductLocation = Utils.findRequiredViewAsType(source, R.id.tv_product_location, "field 'mTvProductLocation'", TextView.class);
    target.mLlProductLocation = Utils.findRequiredViewAsType(source, R.id.ll_product_location, "field 'mLlProductLocation'", LinearLayout.class);
    target.mTvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'mTvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_product_location, "field 'mRlProductLocation' and method 'onClick'");
    target.mRlProductLocation = Utils.castView(view, R.id.rl_product_location, "field 'mRlProductLocation'", RelativeLayout.class);
    viewProductLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLineProductAddress = Utils.findRequiredView(source, R.id.line_product_address, "field 'mLineProductAddress'");
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopDistance = Utils.findRequiredViewAsType(source, R.id.tv_shop_distance, "field 'mTvShopDistance'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    target.mRbShopPoint = Utils.findRequiredViewAsType(source, R.id.rb_shop_point, "field 'mRbShopPoint'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_product_contact, "field 'mTvProductContact' and method 'onClick'");
    target.mTvProductContact = Utils.castView(view, R.id.tv_product_contact, "field 'mTvProductContact'", TextView.class);
    viewProductContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_product_store, "field 'mTvProductStore' and method 'onClick'");
    target.mTvProductStore = Utils.castView(view, R.id.tv_product_store, "field 'mTvProductStore'", TextView.class);
    viewProductStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlShopDetail = Utils.findRequiredViewAsType(source, R.id.ll_shop_detail, "field 'mLlShopDetail'", LinearLayout.class);
    target.mLineShopDetail = Utils.findRequiredView(source, R.id.line_shop_detail, "field 'mLineShopDetail'");
    target.mLlProductDivider = Utils.findRequiredViewAsType(source, R.id.ll_product_divider, "field 'mLlProductDivider'", LinearLayout.class);
    // Each lookup is independent of the others, so the order of these assignments has no effect on
    // the result.
    target.mSvProductDetail = Utils.findRequiredViewAsType(source, R.id.sv_product_detail, "field 'mSvProductDetail'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlProductdetailService = null;
    target.mIvProductCollect = null;
    target.mLvProductdetailCollect = null;
    target.mLlProductdetailCollect = null;
    target.mTvAddCart = null;
    target.mLineBottom = null;
    target.mTvBuyNow = null;
    target.mLlProductBottom = null;
    target.mAsvpBanner = null;
    target.mCpiBanner = null;
    target.mTvProductName = null;
    target.mProductTip = null;
    target.mTvProductPrice = null;
    target.mTvProductMarket = null;
    target.mTvProductPriceOld = null;
    target.mTvProductSales = null;
    target.mLlProductTag = null;
    target.mLlTagList = null;
    target.mLineTagCenter = null;
    target.mLineTagList = null;
    target.mTvProductCategory = null;
    target.mRlProductColorCategory = null;
    target.mLineProductCategory = null;
    target.mTvProductSendup = null;
    target.mIvProductLocation = null;
    target.mTvProductLocation = null;
    target.mLlProductLocation = null;
    target.mTvUserAddress = null;
    target.mRlProductLocation = null;
    target.mLineProductAddress = null;
    target.mTvShopName = null;
    target.mTvShopDistance = null;
    target.mTvShopAddress = null;
    target.mRbShopPoint = null;
    target.mTvProductContact = null;
    target.mTvProductStore = null;
    target.mLlShopDetail = null;
    target.mLineShopDetail = null;
    target.mLlProductDivider = null;
    target.mSvProductDetail = null;

    // Each anonymous listener captured the final target, so removing the listeners means views
    // that outlive the fragment no longer keep it reachable. The local view fields are then
    // nulled, so this binding holds no views.
    viewProductdetailService.setOnClickListener(null);
    viewProductdetailService = null;
    viewProductdetailCollect.setOnClickListener(null);
    viewProductdetailCollect = null;
    viewAddCart.setOnClickListener(null);
    viewAddCart = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewProductColorCategory.setOnClickListener(null);
    viewProductColorCategory = null;
    viewProductLocation.setOnClickListener(null);
    viewProductLocation = null;
    viewProductContact.setOnClickListener(null);
    viewProductContact = null;
    viewProductStore.setOnClickListener(null);
    viewProductStore = null;
  }
}
