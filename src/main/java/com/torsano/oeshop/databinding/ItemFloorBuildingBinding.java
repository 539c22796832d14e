/*
 * Wraps item_floor_building, whose root is one TextView that is also exposed as tvBuilding.
 * inflate creates that view, adds it to a parent when asked, and hands it to bind, which checks
 * for null and casts.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemFloorBuildingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as the root, so text set through either reference changes the same view.
   */
  @NonNull
  public final TextView tvBuilding;

  private ItemFloorBuildingBinding(@NonNull TextView rootView, @NonNull TextView tvBuilding) {
    this.rootView = rootView;
    this.tvBuilding = tvBuilding;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloorBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloorBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so inflate returns the TextView root rather than the parent, and bind
    // can cast it.
    View root = inflater.inflate(R.layout.item_floor_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloorBuildingBinding bind(@NonNull View rootView) {
    // No ids are looked up, so a null root is the only failure reported here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the building text view itself.
    TextView view = (TextView) rootView;

    // Both constructor arguments are one object; getRoot() and tvBuilding are identical.
    return new ItemFloorBuildingBinding((TextView) rootView, view);
  }
}
