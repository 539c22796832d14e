/*
 * Connects a ShopProductFragment to the views of its inflated layout with ButterKnife, and undoes
 * that link on unbind. The constructor looks up each required view by id in the source view, casts
 * it to the field's type and stores it on the fragment. Eight of these views also get a debounced
 * click listener that forwards to the fragment's single onClick. This object keeps its own
 * references to those eight views, so unbind can still detach their listeners after it has nulled
 * every fragment field. Create one binding per inflated layout, then call unbind exactly once.
 */
package com.torsano.commerce.fragment;

import android.view.View;
import android.widget.FrameLayout;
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
import com.torsano.oeshop.common.widgets.CustomLayout;
import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.cwidget.widget.MoneyTextView;
import com.viewpagerindicator.CirclePageIndicator;

public class ShopProductFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, which sets it to null so
   * that a second unbind call can be detected.
   */
  private ShopProductFragment target;

  /**
   * These fields hold raw handles to the clickable views. They are kept separately because unbind
   * nulls the fragment's own fields first and still needs these views to remove the listeners.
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
   * Precondition: source must contain every id looked up below, each holding a view of the
   * expected class. Otherwise the constructor throws, and the fragment keeps whatever fields were
   * set before the failure.
   */
  public ShopProductFragment_ViewBinding(final ShopProductFragment target, View source) {
    this.target = target;

    // A reused scratch reference that holds each clickable view between its lookup and its
    // listener registration.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The description string
    // goes into that message; for example, a layout without ll_productdetail_service fails with a
    // message naming mLlProductdetailService and onClick.
    view = Utils.findRequiredView(source, R.id.ll_productdetail_service, "field 'mLlProductdetailService' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws if it is not, so a change
    // of view class in the layout fails here instead of at some later use.
    target.mLlProductdetailService = Utils.castView(view, R.id.ll_productdetail_service, "field 'mLlProductdetailService'", LinearLayout.class);
    viewProductdetailService = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. The anonymous
    // class captures target, which is why unbind must clear this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler, and the clicked view v is passed through so
        // onClick can tell which view fired.
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for views that need no
    // listener.
    target.mIvProductCollect = Utils.findRequiredViewAsType(source, R.id.iv_product_collect, "field 'mIvProductCollect'", ImageView.class);
    target.mLvProductdetailCollect = Utils.findRequiredViewAsType(source, R.id.lv_productdetail_collect, "field 'mLvProductdetailCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_productdetail_collect, "field 'mLlProductdetailCollect' and method 'onClick'");
    target.mLlProductdetailCollect = Utils.castView(view, R.id.ll_productdetail_collect, "field 'mLlProductdetailCollect'", LinearLayout.class);
    viewProductdetailCollect = view;
    // Only the row at ll_productdetail_collect gets a listener; the icon and the label bound just
    // above it do not.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each clickable view follows the same four steps: find it, cast it into the fragment field,
    // save the raw view, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'mTvAddCart' and method 'onClick'");
    target.mTvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'mTvAddCart'", TextView.class);
    viewAddCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is a plain View, so no cast happens and any view class at this id is accepted.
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
    // Like mLineBottom, this is bound untyped as a plain View.
    target.mLineTagList = Utils.findRequiredView(source, R.id.line_tag_list, "field 'mLineTagList'");
    target.mTvProductCategory = Utils.findRequiredViewAsType(source, R.id.tv_product_category, "field 'mTvProductCategory'", TextView.class);
    // The colour and category row is a RelativeLayout, and its clicks also go to onClick.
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
    // Clicks on the location row go to onClick; the location icon, text and container bound just
    // above have no listeners.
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
    // The store button is the last of the eight clickable views saved for unbind.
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
    // The ScrollView is bound like any other field; the binding does not touch its scroll state.
    target.mSvProductDetail = Utils.findRequiredViewAsType(source, R.id.sv_product_detail, "field 'mSvProductDetail'", ScrollView.class);
    // The comment-preview views below are bound without listeners, so unbind only has to null
    // their fields.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvCommentPercent = Utils.findRequiredViewAsType(source, R.id.tv_comment_percent, "field 'tvCommentPercent'", TextView.class);
    target.viewCommentInsideDivider = Utils.findRequiredView(source, R.id.view_comment_inside_divider, "field 'viewCommentInsideDivider'");
    target.ivCommentIcon = Utils.findRequiredViewAsType(source, R.id.iv_comment_icon, "field 'ivCommentIcon'", MaskedImage.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.rtCommentSurroundshopdetailItemstar = Utils.findRequiredViewAsType(source, R.id.rt_comment_surroundshopdetail_itemstar, "field 'rtCommentSurroundshopdetailItemstar'", RatingBar.class);
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.tvCommentWords = Utils.findRequiredViewAsType(source, R.id.tv_comment_words, "field 'tvCommentWords'", TextView.class);
    target.llCommentInformation = Utils.findRequiredViewAsType(source, R.id.ll_comment_information, "field 'llCommentInformation'", LinearLayout.class);
    target.viewCommentDivider = Utils.findRequiredView(source, R.id.view_comment_divider, "field 'viewCommentDivider'");
    target.flCommentTop = Utils.findRequiredViewAsType(source, R.id.fl_comment_top, "field 'flCommentTop'", FrameLayout.class);
    target.llCommentTop = Utils.findRequiredViewAsType(source, R.id.ll_comment_top, "field 'llCommentTop'", LinearLayout.class);
    // This is the last binding; reaching it means every required view was found and cast.
    target.llTp = Utils.findRequiredViewAsType(source, R.id.ll_tp, "field 'llTp'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared first, while the fragment fields are
    // still reached through the local.
    ShopProductFragment target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, which drops the fragment's references to
    // the view tree. Any field added to the constructor needs a matching line in this list.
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
    target.tvCommentNum = null;
    target.tvCommentPercent = null;
    target.viewCommentInsideDivider = null;
    target.ivCommentIcon = null;
    target.tvCommentName = null;
    target.rtCommentSurroundshopdetailItemstar = null;
    target.tvCommentDate = null;
    target.tvCommentWords = null;
    target.llCommentInformation = null;
    target.viewCommentDivider = null;
    target.flCommentTop = null;
    target.llCommentTop = null;
    target.llTp = null;

    // Removing each listener drops the view's reference to the fragment through the captured
    // target. The saved views are used because the fragment's own fields for them were nulled
    // above.
    viewProductdetailService.setOnClickListener(null);
    // The field is nulled after its listener is removed, so this binding no longer holds the view
    // either.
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
    // After this, the binding holds no references and cannot be used again.
    viewProductStore = null;
  }
}
