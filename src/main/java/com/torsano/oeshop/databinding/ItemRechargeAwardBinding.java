/*
 * Holds typed references to a recharge-reward row: a goods image and five text fields for the
 * title, count, name, price and selling unit. Both inflate overloads inflate the layout and pass
 * its root to bind, which also accepts a view inflated elsewhere. bind finds the six children by
 * their camel-case IDs in a fixed order. It throws at the first one missing, naming it, and builds
 * the holder only when all are present.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemRechargeAwardBinding implements ViewBinding {
  /**
   * The inflated root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final TextView tvAwareTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrivce;

  @NonNull
  public final TextView tvSellUnit;

  private ItemRechargeAwardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsIcon, @NonNull TextView tvAwareTitle, @NonNull TextView tvCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPrivce, @NonNull TextView tvSellUnit) {
    this.rootView = rootView;
    this.ivGoodsIcon = ivGoodsIcon;
    this.tvAwareTitle = tvAwareTitle;
    this.tvCount = tvCount;
    this.tvGoodsName = tvGoodsName;
    this.tvPrivce = tvPrivce;
    this.tvSellUnit = tvSellUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens below, and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeAwardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it on the ID that was not found.
    int id;
    missingId: {
      // These IDs are camel case, unlike the other bindings, so each R.id name matches its field
      // name exactly.
      id = R.id.ivGoodsIcon;
      ImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      id = R.id.tvAwareTitle;
      TextView tvAwareTitle = rootView.findViewById(id);
      if (tvAwareTitle == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvPrivce;
      TextView tvPrivce = rootView.findViewById(id);
      if (tvPrivce == null) {
        break missingId;
      }

      id = R.id.tvSellUnit;
      TextView tvSellUnit = rootView.findViewById(id);
      if (tvSellUnit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. A layout with every child present but
      // another root type fails here with ClassCastException.
      return new ItemRechargeAwardBinding((LinearLayout) rootView, ivGoodsIcon, tvAwareTitle,
          tvCount, tvGoodsName, tvPrivce, tvSellUnit);
    }
    // A missing unit view gives "Missing required view with ID:
    // com.torsano.oeshop:id/tvSellUnit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
