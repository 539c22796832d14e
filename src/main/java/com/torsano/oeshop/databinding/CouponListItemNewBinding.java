/*
 * Wraps the coupon_list_item_new layout, a RelativeLayout root with fourteen views found by id:
 * two image views, one RelativeLayout and eleven text views. Each inflate path ends in bind. bind
 * checks the ids one after another in the order the fields are declared, and then either builds a
 * complete binding through the private constructor or throws naming the first id it could not
 * find. Each lookup searches the whole tree below the root, so the views may sit at any depth. Any
 * version of the layout inflated here, for example a configuration-specific one, must define all
 * fourteen ids.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class CouponListItemNewBinding implements ViewBinding {
  /**
   * The top-level view that getRoot returns and bind searches; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCouponHistory;

  @NonNull
  public final RelativeLayout saleCardContainer;

  @NonNull
  public final ImageView saleCardDivider;

  @NonNull
  public final TextView saleCardName;

  @NonNull
  public final TextView saleCardTimearea;

  @NonNull
  public final TextView tvCouponAlltype;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponDetail;

  @NonNull
  public final TextView tvCouponDetail1;

  @NonNull
  public final TextView tvCouponDetail1Feel;

  @NonNull
  public final TextView tvCouponDetail1Sale;

  @NonNull
  public final TextView tvCouponDetailSale;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvCouponType;

  /**
   * Takes the root plus all fourteen views in field order. Eleven parameters share the TextView
   * type, so swapping two of them at the call in bind would still compile but bind the wrong
   * views.
   */
  private CouponListItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCouponHistory, @NonNull RelativeLayout saleCardContainer,
      @NonNull ImageView saleCardDivider, @NonNull TextView saleCardName,
      @NonNull TextView saleCardTimearea, @NonNull TextView tvCouponAlltype,
      @NonNull TextView tvCouponCondition, @NonNull TextView tvCouponDetail,
      @NonNull TextView tvCouponDetail1, @NonNull TextView tvCouponDetail1Feel,
      @NonNull TextView tvCouponDetail1Sale, @NonNull TextView tvCouponDetailSale,
      @NonNull TextView tvCouponTime, @NonNull TextView tvCouponType) {
    this.rootView = rootView;
    this.ivCouponHistory = ivCouponHistory;
    this.saleCardContainer = saleCardContainer;
    this.saleCardDivider = saleCardDivider;
    this.saleCardName = saleCardName;
    this.saleCardTimearea = saleCardTimearea;
    this.tvCouponAlltype = tvCouponAlltype;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponDetail = tvCouponDetail;
    this.tvCouponDetail1 = tvCouponDetail1;
    this.tvCouponDetail1Feel = tvCouponDetail1Feel;
    this.tvCouponDetail1Sale = tvCouponDetail1Sale;
    this.tvCouponDetailSale = tvCouponDetailSale;
    this.tvCouponTime = tvCouponTime;
    this.tvCouponType = tvCouponType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a list or other container.
    // When the item will live inside a container, the three-argument overload with that parent
    // keeps its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the item root rather than parent. The separate
    // addView makes attaching optional, and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup stops the search, so a layout missing several ids reports only the
   * earliest. For example, if tv_coupon_detail1 and tv_coupon_time are both absent, eight lookups
   * succeed, the ninth breaks out with id holding tv_coupon_detail1, and tv_coupon_time is never
   * reached.
   */
  @NonNull
  public static CouponListItemNewBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_coupon_history;
      ImageView ivCouponHistory = rootView.findViewById(id);
      if (ivCouponHistory == null) {
        break missingId;
      }

      // Declared as RelativeLayout, so the element with this id must be one. The result is cast on
      // assignment, and a mismatch throws a ClassCastException rather than the missing-view error.
      id = R.id.sale_card_container;
      RelativeLayout saleCardContainer = rootView.findViewById(id);
      if (saleCardContainer == null) {
        break missingId;
      }

      id = R.id.sale_card_divider;
      ImageView saleCardDivider = rootView.findViewById(id);
      if (saleCardDivider == null) {
        break missingId;
      }

      id = R.id.sale_card_name;
      TextView saleCardName = rootView.findViewById(id);
      if (saleCardName == null) {
        break missingId;
      }

      id = R.id.sale_card_timearea;
      TextView saleCardTimearea = rootView.findViewById(id);
      if (saleCardTimearea == null) {
        break missingId;
      }

      id = R.id.tv_coupon_alltype;
      TextView tvCouponAlltype = rootView.findViewById(id);
      if (tvCouponAlltype == null) {
        break missingId;
      }

      id = R.id.tv_coupon_condition;
      TextView tvCouponCondition = rootView.findViewById(id);
      if (tvCouponCondition == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail;
      TextView tvCouponDetail = rootView.findViewById(id);
      if (tvCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail1;
      TextView tvCouponDetail1 = rootView.findViewById(id);
      if (tvCouponDetail1 == null) {
        break missingId;
      }

      // tv_coupon_detail1_feel, tv_coupon_detail1_sale and tv_coupon_detail_sale differ only
      // slightly, and each must stay paired with the field of the same name.
      id = R.id.tv_coupon_detail1_feel;
      TextView tvCouponDetail1Feel = rootView.findViewById(id);
      if (tvCouponDetail1Feel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail1_sale;
      TextView tvCouponDetail1Sale = rootView.findViewById(id);
      if (tvCouponDetail1Sale == null) {
        break missingId;
      }

      id = R.id.tv_coupon_detail_sale;
      TextView tvCouponDetailSale = rootView.findViewById(id);
      if (tvCouponDetailSale == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_coupon_type;
      TextView tvCouponType = rootView.findViewById(id);
      if (tvCouponType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; the root cast happens here, last.
      return new CouponListItemNewBinding((RelativeLayout) rootView, ivCouponHistory,
          saleCardContainer, saleCardDivider, saleCardName, saleCardTimearea, tvCouponAlltype,
          tvCouponCondition, tvCouponDetail, tvCouponDetail1, tvCouponDetail1Feel,
          tvCouponDetail1Sale, tvCouponDetailSale, tvCouponTime, tvCouponType);
    }
    // id still holds the value of the lookup that failed, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
