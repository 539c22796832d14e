/*
 * Binds item_me_evalute, a RelativeLayout with a Button, a goods icon, a LinearLayout for a row of
 * images, and labels for the goods name and price. bind resolves the five children by ID in field
 * order and builds the binding only when all of them exist. inflate creates the tree and delegates
 * to bind.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMeEvaluteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final ImageView ivGoodsIcon;

  @NonNull
  public final LinearLayout llListImg;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrivce;

  private ItemMeEvaluteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnter,
      @NonNull ImageView ivGoodsIcon, @NonNull LinearLayout llListImg,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrivce) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.ivGoodsIcon = ivGoodsIcon;
    this.llListImg = llListImg;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrivce = tvGoodsPrivce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeEvaluteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches the root and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_me_evalute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeEvaluteBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.ivGoodsIcon;
      ImageView ivGoodsIcon = rootView.findViewById(id);
      if (ivGoodsIcon == null) {
        break missingId;
      }

      // This ID is snake_case while the other IDs in this layout are camelCase. The lookup uses
      // R.id.ll_list_img exactly as written, so renaming the ID in the layout means changing it
      // here as well.
      id = R.id.ll_list_img;
      LinearLayout llListImg = rootView.findViewById(id);
      if (llListImg == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrivce;
      TextView tvGoodsPrivce = rootView.findViewById(id);
      if (tvGoodsPrivce == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout. Any other root type throws ClassCastException
      // here, after all five children were already found.
      return new ItemMeEvaluteBinding((RelativeLayout) rootView, btnEnter, ivGoodsIcon, llListImg,
          tvGoodsName, tvGoodsPrivce);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
