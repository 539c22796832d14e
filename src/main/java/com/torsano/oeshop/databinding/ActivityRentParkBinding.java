/*
 * Binds the activity_rent_park layout, whose root LinearLayout is also exposed as llRentPark, so
 * both fields refer to the same view object. bind does no child lookups; it only checks that a
 * view was passed and casts it.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityRentParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRentPark;

  private ActivityRentParkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRentPark) {
    this.rootView = rootView;
    this.llRentPark = llRentPark;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentParkBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rent_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentParkBinding bind(@NonNull View rootView) {
    // Java does not enforce @NonNull at runtime, so this check turns a null argument into an
    // immediate NullPointerException named rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view fills both constructor slots, and a root that is not a LinearLayout throws
    // ClassCastException.
    return new ActivityRentParkBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
