/*
 * Binds the item_home_life layout, a LinearLayout root with a left and a right half that each hold
 * a RelativeLayout container, an image, a title and a description. Both inflate overloads build
 * the tree and pass its root to bind, which finds the eight children by ID and hands them to the
 * private constructor. Callers then use the public fields and getRoot. A missing child makes bind
 * throw rather than return a partly filled binding.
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

public final class ItemHomeLifeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicLeft;

  @NonNull
  public final ImageView ivPicRight;

  @NonNull
  public final RelativeLayout rlContainerLeft;

  @NonNull
  public final RelativeLayout rlContainerRight;

  @NonNull
  public final TextView tvDescLeft;

  @NonNull
  public final TextView tvDescRight;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Reached only from bind, after every lookup has returned non-null, so all fields point into the
   * same view tree.
   */
  private ItemHomeLifeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicLeft,
      @NonNull ImageView ivPicRight, @NonNull RelativeLayout rlContainerLeft,
      @NonNull RelativeLayout rlContainerRight, @NonNull TextView tvDescLeft,
      @NonNull TextView tvDescRight, @NonNull TextView tvTitleLeft, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.ivPicLeft = ivPicLeft;
    this.ivPicRight = ivPicRight;
    this.rlContainerLeft = rlContainerLeft;
    this.rlContainerRight = rlContainerRight;
    this.tvDescLeft = tvDescLeft;
    this.tvDescRight = tvDescRight;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the parent supply layout params for the root
    // without adding it yet; addView below does the adding.
    View root = inflater.inflate(R.layout.item_home_life, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLifeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first ID not found in
    // this fixed order: if both iv_pic_left and tv_title_right are absent, only iv_pic_left is
    // reported.
    missingId: {
      id = R.id.iv_pic_left;
      ImageView ivPicLeft = rootView.findViewById(id);
      if (ivPicLeft == null) {
        break missingId;
      }

      id = R.id.iv_pic_right;
      ImageView ivPicRight = rootView.findViewById(id);
      if (ivPicRight == null) {
        break missingId;
      }

      id = R.id.rl_container_left;
      RelativeLayout rlContainerLeft = rootView.findViewById(id);
      if (rlContainerLeft == null) {
        break missingId;
      }

      id = R.id.rl_container_right;
      RelativeLayout rlContainerRight = rootView.findViewById(id);
      if (rlContainerRight == null) {
        break missingId;
      }

      id = R.id.tv_desc_left;
      TextView tvDescLeft = rootView.findViewById(id);
      if (tvDescLeft == null) {
        break missingId;
      }

      id = R.id.tv_desc_right;
      TextView tvDescRight = rootView.findViewById(id);
      if (tvDescRight == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = rootView.findViewById(id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemHomeLifeBinding((LinearLayout) rootView, ivPicLeft, ivPicRight, rlContainerLeft,
          rlContainerRight, tvDescLeft, tvDescRight, tvTitleLeft, tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
