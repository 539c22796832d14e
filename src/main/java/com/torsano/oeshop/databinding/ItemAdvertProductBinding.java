/*
 * Binds R.layout.item_advert_product to eleven typed fields under a RelativeLayout root: an image,
 * two LinearLayouts, a MyJzvdStd view, two RelativeLayouts and four TextViews. inflate creates the
 * tree and optionally attaches it. It then calls bind, which looks up all ten children in a fixed
 * order and stops at the first one missing. Because bind is the only caller of the private
 * constructor, every instance a caller holds has all ten child views resolved.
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

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.videoview.MyJzvdStd;

public final class ItemAdvertProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llProductDes;

  @NonNull
  public final LinearLayout llProductDesNext;

  /**
   * Declared with the project's own MyJzvdStd class, so the element in the layout with ID
   * mjs_product must be of that type for the assignment to hold.
   */
  @NonNull
  public final MyJzvdStd mjsProduct;

  @NonNull
  public final RelativeLayout rlProductDetail;

  @NonNull
  public final RelativeLayout rlProductImg;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceDes;

  @NonNull
  public final TextView tvProductPriceOld;

  /**
   * Private, so bind is the only way in; it receives the root plus ten children in the same order
   * bind looks them up.
   */
  private ItemAdvertProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llProductDes, @NonNull LinearLayout llProductDesNext,
      @NonNull MyJzvdStd mjsProduct, @NonNull RelativeLayout rlProductDetail,
      @NonNull RelativeLayout rlProductImg, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceDes,
      @NonNull TextView tvProductPriceOld) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.llProductDes = llProductDes;
    this.llProductDesNext = llProductDesNext;
    this.mjsProduct = mjsProduct;
    this.rlProductDetail = rlProductDetail;
    this.rlProductImg = rlProductImg;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceDes = tvProductPriceDes;
    this.tvProductPriceOld = tvProductPriceOld;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size layout params; attaching happens below, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_advert_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in the order iv_product, ll_product_des, ll_product_des_next, mjs_product,
    // rl_product_detail, rl_product_img, then the four text views. The first null breaks out with
    // its ID in id. For example, if only rl_product_img is absent, the first five succeed and the
    // message names rl_product_img.
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_des;
      LinearLayout llProductDes = rootView.findViewById(id);
      if (llProductDes == null) {
        break missingId;
      }

      id = R.id.ll_product_des_next;
      LinearLayout llProductDesNext = rootView.findViewById(id);
      if (llProductDesNext == null) {
        break missingId;
      }

      id = R.id.mjs_product;
      MyJzvdStd mjsProduct = rootView.findViewById(id);
      if (mjsProduct == null) {
        break missingId;
      }

      id = R.id.rl_product_detail;
      RelativeLayout rlProductDetail = rootView.findViewById(id);
      if (rlProductDetail == null) {
        break missingId;
      }

      id = R.id.rl_product_img;
      RelativeLayout rlProductImg = rootView.findViewById(id);
      if (rlProductImg == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_des;
      TextView tvProductPriceDes = rootView.findViewById(id);
      if (tvProductPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_product_price_old;
      TextView tvProductPriceOld = rootView.findViewById(id);
      if (tvProductPriceOld == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; it runs only after all ten lookups
      // succeeded.
      return new ItemAdvertProductBinding((RelativeLayout) rootView, ivProduct, llProductDes,
          llProductDesNext, mjsProduct, rlProductDetail, rlProductImg, tvProductName, tvProductPrice,
          tvProductPriceDes, tvProductPriceOld);
    }
    // The reported name is in package:type/entry form. Later missing views are not listed, so
    // fixing one can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
