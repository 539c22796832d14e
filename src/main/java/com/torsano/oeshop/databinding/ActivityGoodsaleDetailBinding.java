/*
 * Binds the activity_goodsale_detail layout, a ScrollView root holding twenty-two required child
 * views, into one object whose public final fields give direct access to each of them. inflate
 * creates the tree with the parent only as a layout-params source, attaches it afterwards if
 * asked, and delegates to bind. bind looks up every child by id in a fixed order inside a labeled
 * block; the first lookup that returns null jumps out, and the id left in the local variable is
 * turned into a resource name for the exception message.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.BannerView.AutoScrollViewPager;
import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.TimeView;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityGoodsaleDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ScrollView type, which narrows the View
   * type declared by ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set once by the private constructor, which only bind
   * calls after all twenty-two lookups succeed, so none of them is null on a returned binding.
   */
  @NonNull
  public final CirclePageIndicator cpiBanner;

  @NonNull
  public final ImageView ivTimeHintGoodSaleDetail;

  @NonNull
  public final TextView moreSale;

  @NonNull
  public final RelativeLayout moreSaleContainer;

  @NonNull
  public final TextView saledetailAdress;

  @NonNull
  public final RelativeLayout saledetailAdressContainer;

  @NonNull
  public final TextView saledetailCall;

  @NonNull
  public final RelativeLayout saledetailCallContainer;

  @NonNull
  public final TextView saledetailContent;

  @NonNull
  public final TextView saledetailDistance;

  @NonNull
  public final AutoScrollViewPager saledetailIv;

  @NonNull
  public final MoneyTextView saledetailNormalprice;

  @NonNull
  public final TextView saledetailPrice;

  @NonNull
  public final TextView saledetailRestime;

  @NonNull
  public final RelativeLayout saledetailSuggesContainer;

  @NonNull
  public final TextView saledetailTags;

  @NonNull
  public final TextView saledetailTitle;

  @NonNull
  public final TextView saledetailViews;

  @NonNull
  public final FrameLayout specialContainer;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TimeView timeViewGoodSaleDetail;

  @NonNull
  public final TextView tvTimeHintGoodSaleDetail;

  /**
   * Private so that instances come only from bind; argument order must match the field order used
   * by the call in bind, since many parameters share a type and a swap would still compile.
   */
  private ActivityGoodsaleDetailBinding(@NonNull ScrollView rootView,
      @NonNull CirclePageIndicator cpiBanner, @NonNull ImageView ivTimeHintGoodSaleDetail,
      @NonNull TextView moreSale, @NonNull RelativeLayout moreSaleContainer,
      @NonNull TextView saledetailAdress, @NonNull RelativeLayout saledetailAdressContainer,
      @NonNull TextView saledetailCall, @NonNull RelativeLayout saledetailCallContainer,
      @NonNull TextView saledetailContent, @NonNull TextView saledetailDistance,
      @NonNull AutoScrollViewPager saledetailIv, @NonNull MoneyTextView saledetailNormalprice,
      @NonNull TextView saledetailPrice, @NonNull TextView saledetailRestime,
      @NonNull RelativeLayout saledetailSuggesContainer, @NonNull TextView saledetailTags,
      @NonNull TextView saledetailTitle, @NonNull TextView saledetailViews,
      @NonNull FrameLayout specialContainer, @NonNull TextView storeName,
      @NonNull TimeView timeViewGoodSaleDetail, @NonNull TextView tvTimeHintGoodSaleDetail) {
    this.rootView = rootView;
    this.cpiBanner = cpiBanner;
    this.ivTimeHintGoodSaleDetail = ivTimeHintGoodSaleDetail;
    this.moreSale = moreSale;
    this.moreSaleContainer = moreSaleContainer;
    this.saledetailAdress = saledetailAdress;
    this.saledetailAdressContainer = saledetailAdressContainer;
    this.saledetailCall = saledetailCall;
    this.saledetailCallContainer = saledetailCallContainer;
    this.saledetailContent = saledetailContent;
    this.saledetailDistance = saledetailDistance;
    this.saledetailIv = saledetailIv;
    this.saledetailNormalprice = saledetailNormalprice;
    this.saledetailPrice = saledetailPrice;
    this.saledetailRestime = saledetailRestime;
    this.saledetailSuggesContainer = saledetailSuggesContainer;
    this.saledetailTags = saledetailTags;
    this.saledetailTitle = saledetailTitle;
    this.saledetailViews = saledetailViews;
    this.specialContainer = specialContainer;
    this.storeName = storeName;
    this.timeViewGoodSaleDetail = timeViewGoodSaleDetail;
    this.tvTimeHintGoodSaleDetail = tvTimeHintGoodSaleDetail;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static ActivityGoodsaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the layout's own root rather than the parent, so
    // bind always receives the ScrollView; the parent, when present, only contributes layout
    // params.
    View root = inflater.inflate(R.layout.activity_goodsale_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ids are searched at any depth below rootView, not only among its direct children, and
   * rootView itself must be a ScrollView for the final cast to pass.
   */
  @NonNull
  public static ActivityGoodsaleDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the exception code below it,
    // so leaving the block early is the only failure path.
    missingId: {
      id = R.id.cpi_banner;
      // findViewById searches rootView and its descendants; the generic result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException instead
      // of reaching the null check.
      CirclePageIndicator cpiBanner = rootView.findViewById(id);
      if (cpiBanner == null) {
        // Lookups stop at the first missing view, so only that one is reported even if later ids
        // are missing too; for example, with more_sale absent the two views checked before it are
        // found and the block exits while id holds R.id.more_sale.
        break missingId;
      }

      id = R.id.iv_timeHint_goodSaleDetail;
      ImageView ivTimeHintGoodSaleDetail = rootView.findViewById(id);
      if (ivTimeHintGoodSaleDetail == null) {
        break missingId;
      }

      id = R.id.more_sale;
      TextView moreSale = rootView.findViewById(id);
      if (moreSale == null) {
        break missingId;
      }

      id = R.id.more_sale_container;
      RelativeLayout moreSaleContainer = rootView.findViewById(id);
      if (moreSaleContainer == null) {
        break missingId;
      }

      id = R.id.saledetail_adress;
      TextView saledetailAdress = rootView.findViewById(id);
      if (saledetailAdress == null) {
        break missingId;
      }

      id = R.id.saledetail_adress_container;
      RelativeLayout saledetailAdressContainer = rootView.findViewById(id);
      if (saledetailAdressContainer == null) {
        break missingId;
      }

      id = R.id.saledetail_call;
      TextView saledetailCall = rootView.findViewById(id);
      if (saledetailCall == null) {
        break missingId;
      }

      id = R.id.saledetail_call_container;
      RelativeLayout saledetailCallContainer = rootView.findViewById(id);
      if (saledetailCallContainer == null) {
        break missingId;
      }

      id = R.id.saledetail_content;
      TextView saledetailContent = rootView.findViewById(id);
      if (saledetailContent == null) {
        break missingId;
      }

      id = R.id.saledetail_distance;
      TextView saledetailDistance = rootView.findViewById(id);
      if (saledetailDistance == null) {
        break missingId;
      }

      id = R.id.saledetail_iv;
      AutoScrollViewPager saledetailIv = rootView.findViewById(id);
      if (saledetailIv == null) {
        break missingId;
      }

      id = R.id.saledetail_normalprice;
      MoneyTextView saledetailNormalprice = rootView.findViewById(id);
      if (saledetailNormalprice == null) {
        break missingId;
      }

      id = R.id.saledetail_price;
      TextView saledetailPrice = rootView.findViewById(id);
      if (saledetailPrice == null) {
        break missingId;
      }

      id = R.id.saledetail_restime;
      TextView saledetailRestime = rootView.findViewById(id);
      if (saledetailRestime == null) {
        break missingId;
      }

      id = R.id.saledetail_sugges_container;
      RelativeLayout saledetailSuggesContainer = rootView.findViewById(id);
      if (saledetailSuggesContainer == null) {
        break missingId;
      }

      id = R.id.saledetail_tags;
      TextView saledetailTags = rootView.findViewById(id);
      if (saledetailTags == null) {
        break missingId;
      }

      id = R.id.saledetail_title;
      TextView saledetailTitle = rootView.findViewById(id);
      if (saledetailTitle == null) {
        break missingId;
      }

      id = R.id.saledetail_views;
      TextView saledetailViews = rootView.findViewById(id);
      if (saledetailViews == null) {
        break missingId;
      }

      id = R.id.special_container;
      FrameLayout specialContainer = rootView.findViewById(id);
      if (specialContainer == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.timeView_goodSaleDetail;
      TimeView timeViewGoodSaleDetail = rootView.findViewById(id);
      if (timeViewGoodSaleDetail == null) {
        break missingId;
      }

      id = R.id.tv_timeHint_goodSaleDetail;
      TextView tvTimeHintGoodSaleDetail = rootView.findViewById(id);
      if (tvTimeHintGoodSaleDetail == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast to ScrollView throws
      // ClassCastException if the given root has a different type.
      return new ActivityGoodsaleDetailBinding((ScrollView) rootView, cpiBanner,
          ivTimeHintGoodSaleDetail, moreSale, moreSaleContainer, saledetailAdress,
          saledetailAdressContainer, saledetailCall, saledetailCallContainer, saledetailContent,
          saledetailDistance, saledetailIv, saledetailNormalprice, saledetailPrice,
          saledetailRestime, saledetailSuggesContainer, saledetailTags, saledetailTitle,
          saledetailViews, specialContainer, storeName, timeViewGoodSaleDetail,
          tvTimeHintGoodSaleDetail);
    }
    // getResourceName gives the full name in package:type/entry form, so the missing more_sale
    // from the earlier example would appear as its package followed by ":id/more_sale".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required id fails at bind time
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
