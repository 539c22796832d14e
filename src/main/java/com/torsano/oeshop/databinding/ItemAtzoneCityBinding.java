/*
 * Holds the views of the item_atzone_city layout: a LinearLayout root with two text views. inflate
 * reads the layout and passes its root to bind. bind finds tv_city_name and then tv_city_section,
 * building the instance only when both exist.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemAtzoneCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCitySection;

  private ItemAtzoneCityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCityName,
      @NonNull TextView tvCitySection) {
    this.rootView = rootView;
    this.tvCityName = tvCityName;
    this.tvCitySection = tvCitySection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAtzoneCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtzoneCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only supplies layout params here. The
    // view is attached by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_atzone_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtzoneCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_city_section;
      TextView tvCitySection = rootView.findViewById(id);
      if (tvCitySection == null) {
        break missingId;
      }

      return new ItemAtzoneCityBinding((LinearLayout) rootView, tvCityName, tvCitySection);
    }
    // Reached only through a break: id holds whichever of the two IDs returned null, e.g.
    // tv_city_section when only the name view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
