/*
 * Wraps the inflated product-icon row layout and gives callers typed references to its image and
 * name views. Both inflate overloads inflate the layout and pass its root to bind. bind is also
 * the entry point for a view inflated elsewhere. It looks up each child by ID and builds the
 * holder, or throws if a child is absent.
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

public final class ItemProductIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconProduct;

  @NonNull
  public final TextView nameProduct;

  private ItemProductIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconProduct,
      @NonNull TextView nameProduct) {
    this.rootView = rootView;
    this.iconProduct = iconProduct;
    this.nameProduct = nameProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching happens separately
    // below. When attachToParent is true the parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_product_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_product;
      ImageView iconProduct = rootView.findViewById(id);
      // Children are checked in a fixed order. If name_product were absent, the icon lookup would
      // already have succeeded, id would hold R.id.name_product at the break, and the message
      // would end with that resource name.
      if (iconProduct == null) {
        break missingId;
      }

      id = R.id.name_product;
      TextView nameProduct = rootView.findViewById(id);
      if (nameProduct == null) {
        break missingId;
      }

      return new ItemProductIconBinding((LinearLayout) rootView, iconProduct, nameProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
