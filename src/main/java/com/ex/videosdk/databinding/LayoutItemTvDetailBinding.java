/*
 * Holds typed references to the image and six text views of the item, under a LinearLayout root.
 * Both inflate overloads end in bind, which resolves the views by ID in field order and either
 * builds the binding or throws a NullPointerException naming the first missing ID, so a layout
 * lacking two of the views reports only the first.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;

/**
 * Binding for layout_item_tv_detail.
 */
public final class LayoutItemTvDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemTvDetailImg;

  @NonNull
  public final TextView tvItemTvDetailTitle;

  @NonNull
  public final TextView tvItemTvDetailNum;

  @NonNull
  public final TextView tvItemTvDetailTag;

  @NonNull
  public final TextView tvItemTvDetailIntroduce;

  @NonNull
  public final TextView tvItemTvDetailWatched;

  @NonNull
  public final TextView tvItemTvDetailChasing;

  /**
   * Private and reached only from bind once all seven lookups succeeded, so every public field is
   * non-null.
   */
  private LayoutItemTvDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemTvDetailImg, @NonNull TextView tvItemTvDetailTitle, @NonNull TextView tvItemTvDetailNum, @NonNull TextView tvItemTvDetailTag, @NonNull TextView tvItemTvDetailIntroduce, @NonNull TextView tvItemTvDetailWatched, @NonNull TextView tvItemTvDetailChasing) {
    this.rootView = rootView;
    this.ivItemTvDetailImg = ivItemTvDetailImg;
    this.tvItemTvDetailTitle = tvItemTvDetailTitle;
    this.tvItemTvDetailNum = tvItemTvDetailNum;
    this.tvItemTvDetailTag = tvItemTvDetailTag;
    this.tvItemTvDetailIntroduce = tvItemTvDetailIntroduce;
    this.tvItemTvDetailWatched = tvItemTvDetailWatched;
    this.tvItemTvDetailChasing = tvItemTvDetailChasing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTvDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so whoever adds the view
    // later supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTvDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent false; parent only supplies layout params, and the
    // explicit addView does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_tv_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTvDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores id before findViewById, so a break out of the labelled block leaves id
      // pointing at the view that wasn't found.
      id = R.id.ivItemTvDetailImg;
      ImageView ivItemTvDetailImg = rootView.findViewById(id);
      if (ivItemTvDetailImg == null) {
        break missingId;
      }

      id = R.id.tvItemTvDetailTitle;
      TextView tvItemTvDetailTitle = rootView.findViewById(id);
      if (tvItemTvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvItemTvDetailNum;
      TextView tvItemTvDetailNum = rootView.findViewById(id);
      if (tvItemTvDetailNum == null) {
        break missingId;
      }

      id = R.id.tvItemTvDetailTag;
      TextView tvItemTvDetailTag = rootView.findViewById(id);
      if (tvItemTvDetailTag == null) {
        break missingId;
      }

      id = R.id.tvItemTvDetailIntroduce;
      TextView tvItemTvDetailIntroduce = rootView.findViewById(id);
      if (tvItemTvDetailIntroduce == null) {
        break missingId;
      }

      id = R.id.tvItemTvDetailWatched;
      TextView tvItemTvDetailWatched = rootView.findViewById(id);
      if (tvItemTvDetailWatched == null) {
        break missingId;
      }

      id = R.id.tvItemTvDetailChasing;
      TextView tvItemTvDetailChasing = rootView.findViewById(id);
      if (tvItemTvDetailChasing == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new LayoutItemTvDetailBinding((LinearLayout) rootView, ivItemTvDetailImg, tvItemTvDetailTitle, tvItemTvDetailNum, tvItemTvDetailTag, tvItemTvDetailIntroduce, tvItemTvDetailWatched, tvItemTvDetailChasing);
    }
    // Example: if tvItemTvDetailWatched is absent, the first five lookups pass, id holds
    // R.id.tvItemTvDetailWatched and the message ends in id/tvItemTvDetailWatched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
