/*
 * Holds typed references to the item's image and two text views under a LinearLayout root. Both
 * inflate overloads end in bind, which looks each view up by ID in field order and either builds
 * the binding or throws, naming the first ID it couldn't find.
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
 * Binding for layout_item_item_tvlist.
 */
public final class LayoutItemItemTvlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemItemTvImg;

  @NonNull
  public final TextView tvItemItemTvTitle;

  @NonNull
  public final TextView tvItemItemTvNum;

  /**
   * Only bind calls this, after every lookup succeeded, so each field is non-null.
   */
  private LayoutItemItemTvlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivItemItemTvImg, @NonNull TextView tvItemItemTvTitle, @NonNull TextView tvItemItemTvNum) {
    this.rootView = rootView;
    this.ivItemItemTvImg = ivItemItemTvImg;
    this.tvItemItemTvTitle = tvItemItemTvTitle;
    this.tvItemItemTvNum = tvItemItemTvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemItemTvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means parent only
    // supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_item_tvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemItemTvlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the view that was missing.
      id = R.id.ivItemItemTvImg;
      ImageView ivItemItemTvImg = rootView.findViewById(id);
      if (ivItemItemTvImg == null) {
        break missingId;
      }

      id = R.id.tvItemItemTvTitle;
      TextView tvItemItemTvTitle = rootView.findViewById(id);
      if (tvItemItemTvTitle == null) {
        break missingId;
      }

      id = R.id.tvItemItemTvNum;
      TextView tvItemItemTvNum = rootView.findViewById(id);
      if (tvItemItemTvNum == null) {
        break missingId;
      }

      return new LayoutItemItemTvlistBinding((LinearLayout) rootView, ivItemItemTvImg, tvItemItemTvTitle, tvItemItemTvNum);
    }
    // Example: with tvItemItemTvTitle absent, the message ends in id/tvItemItemTvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
