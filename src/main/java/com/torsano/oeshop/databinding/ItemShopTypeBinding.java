/*
 * Wraps one inflated item_shop_type layout, a RelativeLayout root with three TextViews, and
 * exposes them as typed fields. The inflate overloads always finish in bind. bind finds the three
 * children by ID in order and either builds the binding or throws NullPointerException naming the
 * first missing ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemShopTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, like lineItemType, so bind requires the view with this ID to be a TextView
   * or subclass, or ClassCastException follows.
   */
  @NonNull
  public final TextView bgItemType;

  @NonNull
  public final TextView lineItemType;

  @NonNull
  public final TextView tvItemType;

  private ItemShopTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgItemType,
      @NonNull TextView lineItemType, @NonNull TextView tvItemType) {
    this.rootView = rootView;
    this.bgItemType = bgItemType;
    this.lineItemType = lineItemType;
    this.tvItemType = tvItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being added; addView attaches it
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break carries out the ID that failed.
    missingId: {
      id = R.id.bg_item_type;
      TextView bgItemType = rootView.findViewById(id);
      if (bgItemType == null) {
        break missingId;
      }

      id = R.id.line_item_type;
      TextView lineItemType = rootView.findViewById(id);
      if (lineItemType == null) {
        break missingId;
      }

      id = R.id.tv_item_type;
      TextView tvItemType = rootView.findViewById(id);
      if (tvItemType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the passed view is a RelativeLayout.
      return new ItemShopTypeBinding((RelativeLayout) rootView, bgItemType, lineItemType,
          tvItemType);
    }
    // For example, if bg_item_type is found but line_item_type is not, the message ends with the
    // full resource name of line_item_type, and tv_item_type is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
