/*
 * Wraps one inflated item_service_icon layout, a LinearLayout root with an ImageView and a
 * TextView, and exposes typed references to both. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or hand an already inflated view to bind directly.
 * Each child is looked up by ID once, so a holder can keep the binding rather than repeat lookups.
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

public final class ItemServiceIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconService;

  @NonNull
  public final TextView nameService;

  private ItemServiceIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconService,
      @NonNull TextView nameService) {
    this.rootView = rootView;
    this.iconService = iconService;
    this.nameService = nameService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params;
    // attaching is a separate step so both paths share bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceIconBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so a break leaves the first missing view's ID here for
    // the error below.
    missingId: {
      id = R.id.icon_service;
      ImageView iconService = rootView.findViewById(id);
      if (iconService == null) {
        break missingId;
      }

      id = R.id.name_service;
      TextView nameService = rootView.findViewById(id);
      if (nameService == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemServiceIconBinding((LinearLayout) rootView, iconService, nameService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
