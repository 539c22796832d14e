/*
 * Binds the item_life layout, a LinearLayout root with one ImageView exposed as ivLifeItem.
 * inflate builds the tree, and bind confirms the image view exists before constructing the
 * binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemLifeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLifeItem;

  private ItemLifeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLifeItem) {
    this.rootView = rootView;
    this.ivLifeItem = ivLifeItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params to the root without
    // adding it; addView below attaches only on request.
    View root = inflater.inflate(R.layout.item_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // A failed lookup skips the return and falls through to the exception below.
    missingId: {
      id = R.id.iv_life_item;
      ImageView ivLifeItem = rootView.findViewById(id);
      if (ivLifeItem == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the given root to be one; bind called on another view
      // type throws ClassCastException.
      return new ItemLifeBinding((LinearLayout) rootView, ivLifeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
