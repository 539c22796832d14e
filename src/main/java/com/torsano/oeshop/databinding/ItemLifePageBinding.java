/*
 * Gives typed access to the item_life_page layout: a RelativeLayout root with an icon ImageView, a
 * second ImageView held as tvBottom, and a title TextView. Both inflate overloads create the tree
 * and pass it to bind. bind resolves all three children before building the object, so a
 * constructed binding never holds a null field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemLifePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLifeIcon;

  @NonNull
  public final ImageView tvBottom;

  @NonNull
  public final TextView tvLifeTitle;

  private ItemLifePageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLifeIcon,
      @NonNull ImageView tvBottom, @NonNull TextView tvLifeTitle) {
    this.rootView = rootView;
    this.ivLifeIcon = ivLifeIcon;
    this.tvBottom = tvBottom;
    this.tvLifeTitle = tvLifeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLifePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLifePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_life_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLifePageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is reassigned just before each search so that after a break it identifies the view that
    // was not found. tv_bottom is looked up as an ImageView, matching its field type.
    missingId: {
      id = R.id.iv_life_icon;
      ImageView ivLifeIcon = rootView.findViewById(id);
      if (ivLifeIcon == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      ImageView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_life_title;
      TextView tvLifeTitle = rootView.findViewById(id);
      if (tvLifeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-ID error.
      return new ItemLifePageBinding((RelativeLayout) rootView, ivLifeIcon, tvBottom, tvLifeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
