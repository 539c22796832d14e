/*
 * Holds final references to the views of the item_collect layout, whose root is a RelativeLayout.
 * inflate produces the tree, and bind resolves ten child IDs in order, throwing on the first that
 * is absent. The swipe field is not looked up by ID: bind assigns it the root view itself, so
 * swipe and getRoot refer to the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView ivProductType;

  @NonNull
  public final LinearLayout llPriceLayoutItemCollect;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView oldPrivce;

  /**
   * Typed as MoneyTextView, so the view with the price ID must be of that class.
   */
  @NonNull
  public final MoneyTextView price;

  @NonNull
  public final TextView purchaseCount;

  @NonNull
  public final LinearLayout shadowContainer;

  /**
   * Same object as rootView, so changes made through swipe apply to the root.
   */
  @NonNull
  public final RelativeLayout swipe;

  /**
   * Receives rootView and swipe as separate parameters, though bind passes the same view for both.
   */
  private ItemCollectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goodsImage,
      @NonNull TextView goodsName, @NonNull FrameLayout imageContainer,
      @NonNull ImageView ivProductType, @NonNull LinearLayout llPriceLayoutItemCollect,
      @NonNull ImageView menu, @NonNull TextView oldPrivce, @NonNull MoneyTextView price,
      @NonNull TextView purchaseCount, @NonNull LinearLayout shadowContainer,
      @NonNull RelativeLayout swipe) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.imageContainer = imageContainer;
    this.ivProductType = ivProductType;
    this.llPriceLayoutItemCollect = llPriceLayoutItemCollect;
    this.menu = menu;
    this.oldPrivce = oldPrivce;
    this.price = price;
    this.purchaseCount = purchaseCount;
    this.shadowContainer = shadowContainer;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is then added with addView.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break leaves id on the first missing view;
    // the return is the only normal way out of this block.
    missingId: {
      id = R.id.goodsImage;
      ImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.iv_product_type;
      ImageView ivProductType = rootView.findViewById(id);
      if (ivProductType == null) {
        break missingId;
      }

      id = R.id.ll_priceLayout_itemCollect;
      LinearLayout llPriceLayoutItemCollect = rootView.findViewById(id);
      if (llPriceLayoutItemCollect == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.oldPrivce;
      TextView oldPrivce = rootView.findViewById(id);
      if (oldPrivce == null) {
        break missingId;
      }

      id = R.id.price;
      MoneyTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.purchaseCount;
      TextView purchaseCount = rootView.findViewById(id);
      if (purchaseCount == null) {
        break missingId;
      }

      id = R.id.shadowContainer;
      LinearLayout shadowContainer = rootView.findViewById(id);
      if (shadowContainer == null) {
        break missingId;
      }

      // No findViewById here: the root itself serves as swipe, so this line cannot fail on a
      // missing ID, only on the cast if the root is not a RelativeLayout.
      RelativeLayout swipe = (RelativeLayout) rootView;

      // rootView is cast again for the root field; both casts succeed or fail together.
      return new ItemCollectBinding((RelativeLayout) rootView, goodsImage, goodsName, imageContainer,
          ivProductType, llPriceLayoutItemCollect, menu, oldPrivce, price, purchaseCount,
          shadowContainer, swipe);
    }
    // If the first nine lookups succeed and shadowContainer is absent, id is R.id.shadowContainer
    // and that resource name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
