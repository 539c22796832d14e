/*
 * Gives typed access to the views of the item_smart_show_pic layout: a FrameLayout root holding a
 * CardView, an ImageView and two TextViews. Inflating goes through bind, which finds the four
 * children in declaration order. It either builds the binding through the private constructor or
 * throws naming the first child it could not find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemSmartShowPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTag;

  private ItemSmartShowPicBinding(@NonNull FrameLayout rootView, @NonNull CardView cvContainer,
      @NonNull ImageView ivShowPic, @NonNull TextView tvHint, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.ivShowPic = ivShowPic;
    this.tvHint = tvHint;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps the root free of the parent until
    // addView below, which runs only when attachToParent is set and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_smart_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartShowPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cv_container, iv_show_pic, tv_hint, tv_tag. If both tv_hint and tv_tag are
    // absent, only tv_hint is reported, because the first break skips the rest.
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = rootView.findViewById(id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.iv_show_pic;
      ImageView ivShowPic = rootView.findViewById(id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this binding only fits layouts whose top-level view is
      // a FrameLayout.
      return new ItemSmartShowPicBinding((FrameLayout) rootView, cvContainer, ivShowPic, tvHint,
          tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
