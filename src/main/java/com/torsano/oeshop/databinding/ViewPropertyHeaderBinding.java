/*
 * Gives typed access to the views of the view_property_header layout. Each inflate overload
 * inflates that layout without attaching it, optionally adds the result to the given parent, then
 * passes the root to bind. bind looks up each required child by id and hands all of them to the
 * private constructor. The fields are final and set only there, so a binding exists only when
 * every listed view was found. If any view is absent, bind throws a NullPointerException naming
 * that id instead of returning a partial holder.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ViewPropertyHeaderBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot; it stays private so callers reach it only
   * through the ViewBinding method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRent;

  @NonNull
  public final ImageView ivArrowRentThird;

  @NonNull
  public final ImageView ivChooseHouse;

  @NonNull
  public final ImageView ivRentPay;

  @NonNull
  public final ImageView ivRentPay1;

  @NonNull
  public final ImageView ivThridPay;

  @NonNull
  public final ImageView ivWyLoca;

  @NonNull
  public final TextView lineCashProperty;

  @NonNull
  public final TextView lineRentPay;

  @NonNull
  public final TextView lineTransferProperty;

  @NonNull
  public final LinearLayout llEmptyWypay;

  @NonNull
  public final LinearLayout llOtherPayment;

  @NonNull
  public final LinearLayout llWyinfo;

  @NonNull
  public final LinearLayout llWyinfoThird;

  @NonNull
  public final RelativeLayout rlCashProperty;

  @NonNull
  public final RelativeLayout rlThridPay;

  @NonNull
  public final RelativeLayout rlTransferProperty;

  @NonNull
  public final RelativeLayout rlWyLoca;

  @NonNull
  public final TextView tvBankname;

  @NonNull
  public final TextView tvBanknumber;

  @NonNull
  public final TextView tvOtherPayment;

  @NonNull
  public final TextView tvPropertyAddress;

  /**
   * The one field typed as a MoneyTextView from the widget library; bind's lookup for
   * tv_property_price assigns to this type, so a view with that id of any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final MoneyTextView tvPropertyPrice;

  @NonNull
  public final TextView tvTransferProperty;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWyLoca;

  /**
   * Private so instances come only from bind, after every argument has passed its null check
   * there.
   */
  private ViewPropertyHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRent,
      @NonNull ImageView ivArrowRentThird, @NonNull ImageView ivChooseHouse,
      @NonNull ImageView ivRentPay, @NonNull ImageView ivRentPay1, @NonNull ImageView ivThridPay,
      @NonNull ImageView ivWyLoca, @NonNull TextView lineCashProperty,
      @NonNull TextView lineRentPay, @NonNull TextView lineTransferProperty,
      @NonNull LinearLayout llEmptyWypay, @NonNull LinearLayout llOtherPayment,
      @NonNull LinearLayout llWyinfo, @NonNull LinearLayout llWyinfoThird,
      @NonNull RelativeLayout rlCashProperty, @NonNull RelativeLayout rlThridPay,
      @NonNull RelativeLayout rlTransferProperty, @NonNull RelativeLayout rlWyLoca,
      @NonNull TextView tvBankname, @NonNull TextView tvBanknumber,
      @NonNull TextView tvOtherPayment, @NonNull TextView tvPropertyAddress,
      @NonNull MoneyTextView tvPropertyPrice, @NonNull TextView tvTransferProperty,
      @NonNull TextView tvUsername, @NonNull TextView tvWyLoca) {
    this.rootView = rootView;
    this.ivArrowRent = ivArrowRent;
    this.ivArrowRentThird = ivArrowRentThird;
    this.ivChooseHouse = ivChooseHouse;
    this.ivRentPay = ivRentPay;
    this.ivRentPay1 = ivRentPay1;
    this.ivThridPay = ivThridPay;
    this.ivWyLoca = ivWyLoca;
    this.lineCashProperty = lineCashProperty;
    this.lineRentPay = lineRentPay;
    this.lineTransferProperty = lineTransferProperty;
    this.llEmptyWypay = llEmptyWypay;
    this.llOtherPayment = llOtherPayment;
    this.llWyinfo = llWyinfo;
    this.llWyinfoThird = llWyinfoThird;
    this.rlCashProperty = rlCashProperty;
    this.rlThridPay = rlThridPay;
    this.rlTransferProperty = rlTransferProperty;
    this.rlWyLoca = rlWyLoca;
    this.tvBankname = tvBankname;
    this.tvBanknumber = tvBanknumber;
    this.tvOtherPayment = tvOtherPayment;
    this.tvPropertyAddress = tvPropertyAddress;
    this.tvPropertyPrice = tvPropertyPrice;
    this.tvTransferProperty = tvTransferProperty;
    this.tvUsername = tvUsername;
    this.tvWyLoca = tvWyLoca;
  }

  /**
   * Returns the layout's own LinearLayout, never the parent given to inflate, even when
   * attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent; with a null parent the inflater has nothing
   * to build LayoutParams from, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ViewPropertyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPropertyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's root rather than the parent; a
    // non-null parent still supplies LayoutParams, and attaching is done by hand below so bind
    // receives the right view.
    View root = inflater.inflate(R.layout.view_property_header, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the root is added before bind, so a missing-view failure leaves it
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: the cast when the binding is built requires a
   * LinearLayout, and findViewById searches rootView and all its descendants, so each child may be
   * nested at any depth.
   */
  @NonNull
  public static ViewPropertyHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Any break skips the return and falls through to the error path below, with id still holding
    // the lookup that failed; for example, if iv_arrow_rent is found but iv_arrow_rent_third is
    // not, id equals R.id.iv_arrow_rent_third when the message is built.
    missingId: {
      id = R.id.iv_arrow_rent;
      ImageView ivArrowRent = rootView.findViewById(id);
      if (ivArrowRent == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the earliest one in this sequence is reported.
      id = R.id.iv_arrow_rent_third;
      ImageView ivArrowRentThird = rootView.findViewById(id);
      if (ivArrowRentThird == null) {
        break missingId;
      }

      id = R.id.iv_choose_house;
      ImageView ivChooseHouse = rootView.findViewById(id);
      if (ivChooseHouse == null) {
        break missingId;
      }

      id = R.id.iv_rent_pay;
      ImageView ivRentPay = rootView.findViewById(id);
      if (ivRentPay == null) {
        break missingId;
      }

      id = R.id.iv_rent_pay1;
      ImageView ivRentPay1 = rootView.findViewById(id);
      if (ivRentPay1 == null) {
        break missingId;
      }

      id = R.id.iv_thrid_pay;
      ImageView ivThridPay = rootView.findViewById(id);
      if (ivThridPay == null) {
        break missingId;
      }

      id = R.id.iv_wy_loca;
      ImageView ivWyLoca = rootView.findViewById(id);
      if (ivWyLoca == null) {
        break missingId;
      }

      id = R.id.line_cash_property;
      TextView lineCashProperty = rootView.findViewById(id);
      if (lineCashProperty == null) {
        break missingId;
      }

      id = R.id.line_rent_pay;
      TextView lineRentPay = rootView.findViewById(id);
      if (lineRentPay == null) {
        break missingId;
      }

      id = R.id.line_transfer_property;
      TextView lineTransferProperty = rootView.findViewById(id);
      if (lineTransferProperty == null) {
        break missingId;
      }

      id = R.id.ll_empty_wypay;
      LinearLayout llEmptyWypay = rootView.findViewById(id);
      if (llEmptyWypay == null) {
        break missingId;
      }

      id = R.id.ll_other_payment;
      LinearLayout llOtherPayment = rootView.findViewById(id);
      if (llOtherPayment == null) {
        break missingId;
      }

      id = R.id.ll_wyinfo;
      LinearLayout llWyinfo = rootView.findViewById(id);
      if (llWyinfo == null) {
        break missingId;
      }

      id = R.id.ll_wyinfo_third;
      LinearLayout llWyinfoThird = rootView.findViewById(id);
      if (llWyinfoThird == null) {
        break missingId;
      }

      id = R.id.rl_cash_property;
      RelativeLayout rlCashProperty = rootView.findViewById(id);
      if (rlCashProperty == null) {
        break missingId;
      }

      id = R.id.rl_thrid_pay;
      RelativeLayout rlThridPay = rootView.findViewById(id);
      if (rlThridPay == null) {
        break missingId;
      }

      id = R.id.rl_transfer_property;
      RelativeLayout rlTransferProperty = rootView.findViewById(id);
      if (rlTransferProperty == null) {
        break missingId;
      }

      id = R.id.rl_wy_loca;
      RelativeLayout rlWyLoca = rootView.findViewById(id);
      if (rlWyLoca == null) {
        break missingId;
      }

      id = R.id.tv_bankname;
      TextView tvBankname = rootView.findViewById(id);
      if (tvBankname == null) {
        break missingId;
      }

      id = R.id.tv_banknumber;
      TextView tvBanknumber = rootView.findViewById(id);
      if (tvBanknumber == null) {
        break missingId;
      }

      id = R.id.tv_other_payment;
      TextView tvOtherPayment = rootView.findViewById(id);
      if (tvOtherPayment == null) {
        break missingId;
      }

      id = R.id.tv_property_address;
      TextView tvPropertyAddress = rootView.findViewById(id);
      if (tvPropertyAddress == null) {
        break missingId;
      }

      id = R.id.tv_property_price;
      // findViewById is generic, so this assignment implies a cast to MoneyTextView that fails at
      // runtime if the layout uses a different class under this id.
      MoneyTextView tvPropertyPrice = rootView.findViewById(id);
      if (tvPropertyPrice == null) {
        break missingId;
      }

      id = R.id.tv_transfer_property;
      TextView tvTransferProperty = rootView.findViewById(id);
      if (tvTransferProperty == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_wy_loca;
      TextView tvWyLoca = rootView.findViewById(id);
      if (tvWyLoca == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the LinearLayout cast throws
      // ClassCastException if bind was given a view of another class.
      return new ViewPropertyHeaderBinding((LinearLayout) rootView, ivArrowRent, ivArrowRentThird,
          ivChooseHouse, ivRentPay, ivRentPay1, ivThridPay, ivWyLoca, lineCashProperty,
          lineRentPay, lineTransferProperty, llEmptyWypay, llOtherPayment, llWyinfo,
          llWyinfoThird, rlCashProperty, rlThridPay, rlTransferProperty, rlWyLoca, tvBankname,
          tvBanknumber, tvOtherPayment, tvPropertyAddress, tvPropertyPrice, tvTransferProperty,
          tvUsername, tvWyLoca);
    }
    // Converts the numeric id to its full name, e.g. "com.torsano.oeshop:id/tv_wy_loca", so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name from the line above, so the failing view can be
    // identified without mapping the numeric id back by hand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
