/*
 * Binds R.layout.item_advert_image, an ImageView plus a divider, to typed fields under a
 * LinearLayout root. inflate builds the tree and bind resolves both children. The binding then
 * keeps direct references for callers.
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

public final class ItemAdvertImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Typed as plain View, so any widget with ID v_divider satisfies bind.
   */
  @NonNull
  public final View vDivider;

  private ItemAdvertImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvertImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvertImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added at the end of the parent's children through
    // addView; parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_advert_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvertImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ImageView is checked before the divider. The first missing one leaves its ID in id for
    // the message below.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemAdvertImageBinding((LinearLayout) rootView, ivPicture, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
