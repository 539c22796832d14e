/*
 * Binds item_local_sale, a LinearLayout showing a sale entry with a title, a picture, a view
 * count, a former price and a MoneyTextView for the current price. inflate creates the tree and
 * hands it to bind. bind resolves each child by ID in field order and builds the binding only when
 * all of them are present. layoutActivitylistRoot is the root itself, so it and getRoot return the
 * same view.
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

import com.torsano.cwidget.widget.MoneyTextView;
import com.torsano.oeshop.R;

public final class ItemLocalSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLocalsaleTitle;

  @NonNull
  public final LinearLayout layoutActivitylistRoot;

  @NonNull
  public final TextView localsaleHaveviewCount;

  @NonNull
  public final ImageView localsalePic;

  @NonNull
  public final TextView localsalePriceBefore;

  @NonNull
  public final MoneyTextView localsalePriceNow;

  private ItemLocalSaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLocalsaleTitle, @NonNull LinearLayout layoutActivitylistRoot,
      @NonNull TextView localsaleHaveviewCount, @NonNull ImageView localsalePic,
      @NonNull TextView localsalePriceBefore, @NonNull MoneyTextView localsalePriceNow) {
    this.rootView = rootView;
    this.itemLocalsaleTitle = itemLocalsaleTitle;
    this.layoutActivitylistRoot = layoutActivitylistRoot;
    this.localsaleHaveviewCount = localsaleHaveviewCount;
    this.localsalePic = localsalePic;
    this.localsalePriceBefore = localsalePriceBefore;
    this.localsalePriceNow = localsalePriceNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not built from any container and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_local_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalSaleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.item_localsale_title;
      TextView itemLocalsaleTitle = rootView.findViewById(id);
      if (itemLocalsaleTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root view is reused for this field, so it can never be
      // reported missing. id keeps item_localsale_title until the next assignment. If the layout's
      // root were not a LinearLayout, this cast would throw ClassCastException.
      LinearLayout layoutActivitylistRoot = (LinearLayout) rootView;

      id = R.id.localsale_haveview_count;
      TextView localsaleHaveviewCount = rootView.findViewById(id);
      if (localsaleHaveviewCount == null) {
        break missingId;
      }

      id = R.id.localsale_pic;
      ImageView localsalePic = rootView.findViewById(id);
      if (localsalePic == null) {
        break missingId;
      }

      id = R.id.localsale_price_before;
      TextView localsalePriceBefore = rootView.findViewById(id);
      if (localsalePriceBefore == null) {
        break missingId;
      }

      id = R.id.localsale_price_now;
      // The assignment casts to MoneyTextView. A plain TextView with localsale_price_now would
      // fail with ClassCastException, not with the missing-ID error.
      MoneyTextView localsalePriceNow = rootView.findViewById(id);
      if (localsalePriceNow == null) {
        break missingId;
      }

      return new ItemLocalSaleBinding((LinearLayout) rootView, itemLocalsaleTitle,
          layoutActivitylistRoot, localsaleHaveviewCount, localsalePic, localsalePriceBefore,
          localsalePriceNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
