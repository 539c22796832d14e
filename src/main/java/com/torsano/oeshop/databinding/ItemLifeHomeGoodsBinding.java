/*
 * Binds the item_life_home_goods layout, a RelativeLayout holding a goods picture, a title and two
 * price labels, to typed fields. inflate builds the view tree and hands it to bind, which looks up
 * each required child by ID before the private constructor stores it. The resulting object only
 * keeps references, so callers read the fields directly and no further lookups happen.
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

public final class ItemLifeHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOriginPrice;

  private ItemLifeHomeGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGoodsPic,
      @NonNull TextView tvActualPrice, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvOriginPrice) {
    this.rootView = rootView;
    this.ivGoodsPic = ivGoodsPic;
    this.tvActualPrice = tvActualPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent create the root's layout params without attaching
    // it. The explicit addView then does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_life_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeHomeGoodsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each search, so when a break leaves the block it still holds the ID that
    // failed. For example, if the picture and actual price are found but tv_goods_title is absent,
    // the message below names tv_goods_title and tv_origin_price is never searched.
    missingId: {
      id = R.id.iv_goods_pic;
      ImageView ivGoodsPic = rootView.findViewById(id);
      if (ivGoodsPic == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_origin_price;
      TextView tvOriginPrice = rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      return new ItemLifeHomeGoodsBinding((RelativeLayout) rootView, ivGoodsPic, tvActualPrice,
          tvGoodsTitle, tvOriginPrice);
    }
    // getResourceName turns the numeric ID back into its full resource name, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
