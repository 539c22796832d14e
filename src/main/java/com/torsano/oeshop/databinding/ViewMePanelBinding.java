/*
 * Wraps view_me_panel, a ConstraintLayout panel with a masked user image, name text, several text
 * views, a more-info text and three dividers. bind resolves fourteen children by id in a fixed
 * order and stops at the first one missing with a NullPointerException that names it. Only after
 * all fourteen are found does it construct the binding. The panel container field is not looked
 * up; it is the root itself, so getRoot and clPanelContainer return the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MaskedImage;
import com.torsano.oeshop.R;

public final class ViewMePanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaskedImage civUserImage;

  /**
   * This field holds the same object as rootView, exposed as a public ConstraintLayout field. No
   * separate view is searched for to fill it.
   */
  @NonNull
  public final ConstraintLayout clPanelContainer;

  @NonNull
  public final TextView tvBankcard;

  @NonNull
  public final TextView tvBankcardLabel;

  @NonNull
  public final TextView tvCoupanLabel;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyLable;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedpack;

  @NonNull
  public final TextView tvRedpackLabel;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  /**
   * The arguments are positional and many share the TextView type, so swapping two of them in a
   * call still compiles but binds the wrong views. bind passes them in field order.
   */
  private ViewMePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaskedImage civUserImage, @NonNull ConstraintLayout clPanelContainer,
      @NonNull TextView tvBankcard, @NonNull TextView tvBankcardLabel,
      @NonNull TextView tvCoupanLabel, @NonNull TextView tvCoupon, @NonNull TextView tvMoney,
      @NonNull TextView tvMoneyLable, @NonNull TextView tvMoreInfo, @NonNull TextView tvName,
      @NonNull TextView tvRedpack, @NonNull TextView tvRedpackLabel, @NonNull View vDivider1,
      @NonNull View vDivider2, @NonNull View vDivider3) {
    this.rootView = rootView;
    this.civUserImage = civUserImage;
    this.clPanelContainer = clPanelContainer;
    this.tvBankcard = tvBankcard;
    this.tvBankcardLabel = tvBankcardLabel;
    this.tvCoupanLabel = tvCoupanLabel;
    this.tvCoupon = tvCoupon;
    this.tvMoney = tvMoney;
    this.tvMoneyLable = tvMoneyLable;
    this.tvMoreInfo = tvMoreInfo;
    this.tvName = tvName;
    this.tvRedpack = tvRedpack;
    this.tvRedpackLabel = tvRedpackLabel;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the panel's ConstraintLayout, which bind casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_me_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the inflated view_me_panel root or another ConstraintLayout holding the same
   * ids. Any other view fails either at the first missing lookup or at the cast.
   */
  @NonNull
  public static ViewMePanelBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The lookups run in this order, so when several ids are missing the message names only the
      // earliest. If all are missing, civ_user_image is reported.
      id = R.id.civ_user_image;
      MaskedImage civUserImage = rootView.findViewById(id);
      if (civUserImage == null) {
        break missingId;
      }

      // The root itself fills the container field. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and this happens before any text view is looked up.
      ConstraintLayout clPanelContainer = (ConstraintLayout) rootView;

      id = R.id.tv_bankcard;
      TextView tvBankcard = rootView.findViewById(id);
      if (tvBankcard == null) {
        break missingId;
      }

      id = R.id.tv_bankcard_label;
      TextView tvBankcardLabel = rootView.findViewById(id);
      if (tvBankcardLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupan_label;
      TextView tvCoupanLabel = rootView.findViewById(id);
      if (tvCoupanLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_lable;
      TextView tvMoneyLable = rootView.findViewById(id);
      if (tvMoneyLable == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = rootView.findViewById(id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_redpack;
      TextView tvRedpack = rootView.findViewById(id);
      if (tvRedpack == null) {
        break missingId;
      }

      id = R.id.tv_redpack_label;
      TextView tvRedpackLabel = rootView.findViewById(id);
      if (tvRedpackLabel == null) {
        break missingId;
      }

      // The three dividers are found as plain View, so their lookups check only that a view with
      // the id exists, not its widget class.
      id = R.id.v_divider1;
      View vDivider1 = rootView.findViewById(id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = rootView.findViewById(id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider3;
      View vDivider3 = rootView.findViewById(id);
      if (vDivider3 == null) {
        break missingId;
      }

      // The same rootView is passed as the root and, through the earlier cast, as
      // clPanelContainer.
      return new ViewMePanelBinding((ConstraintLayout) rootView, civUserImage, clPanelContainer,
          tvBankcard, tvBankcardLabel, tvCoupanLabel, tvCoupon, tvMoney, tvMoneyLable, tvMoreInfo,
          tvName, tvRedpack, tvRedpackLabel, vDivider1, vDivider2, vDivider3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
