/*
 * Binds the layout view_car_empty_data to typed fields: an ImageView and two TextViews under a
 * LinearLayout root. inflate builds the tree from the resource and then calls bind. bind looks up
 * the three views in order, icon first, and creates the holder only when all three are found.
 * getRoot returns the root so the caller can place it, because inflate(inflater) leaves it
 * unattached.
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

public final class ViewCarEmptyDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarEmptyIcon;

  @NonNull
  public final TextView tvCarEmptyEvent;

  @NonNull
  public final TextView tvCarEmptyHint;

  /**
   * Private; bind calls it only after each view has passed its null check.
   */
  private ViewCarEmptyDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCarEmptyIcon, @NonNull TextView tvCarEmptyEvent,
      @NonNull TextView tvCarEmptyHint) {
    this.rootView = rootView;
    this.ivCarEmptyIcon = ivCarEmptyIcon;
    this.tvCarEmptyEvent = tvCarEmptyEvent;
    this.tvCarEmptyHint = tvCarEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is attached with
   * parent.addView.
   */
  @NonNull
  public static ViewCarEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root its LayoutParams from parent, and
    // the addView below then does the attaching.
    View root = inflater.inflate(R.layout.view_car_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarEmptyDataBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a miss leaves the missing view's id here for the error.
    int id;
    // The return inside this block runs only if all three lookups succeed; the first null breaks
    // out to the error code.
    missingId: {
      id = R.id.iv_car_empty_icon;
      ImageView ivCarEmptyIcon = rootView.findViewById(id);
      if (ivCarEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_car_empty_event;
      TextView tvCarEmptyEvent = rootView.findViewById(id);
      if (tvCarEmptyEvent == null) {
        break missingId;
      }

      id = R.id.tv_car_empty_hint;
      TextView tvCarEmptyHint = rootView.findViewById(id);
      if (tvCarEmptyHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewCarEmptyDataBinding((LinearLayout) rootView, ivCarEmptyIcon, tvCarEmptyEvent,
          tvCarEmptyHint);
    }
    // Lookups run icon first, so if iv_car_empty_icon and tv_car_empty_hint are both missing, the
    // message names only iv_car_empty_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
