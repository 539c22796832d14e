/*
 * Wraps the view_wheel_picker layout. inflate builds the view tree and passes its root to bind,
 * which finds the two required children and either wraps them with the root or throws when one is
 * absent. Callers reach the WheelView and its LinearLayout through the public final fields, and
 * the whole tree through getRoot.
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
import com.torsano.oeshop.common.widgets.wheelview.WheelView;

public final class ViewWheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWheelPicker;

  @NonNull
  public final WheelView wpYear;

  private ViewWheelPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWheelPicker, @NonNull WheelView wpYear) {
    this.rootView = rootView;
    this.llWheelPicker = llWheelPicker;
    this.wpYear = wpYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout's own root, not parent, and bind expects
    // that root. Parent still supplies layout parameters. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_wheel_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelPickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_wheel_picker;
      LinearLayout llWheelPicker = rootView.findViewById(id);
      if (llWheelPicker == null) {
        break missingId;
      }

      id = R.id.wp_year;
      WheelView wpYear = rootView.findViewById(id);
      if (wpYear == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ViewWheelPickerBinding((LinearLayout) rootView, llWheelPicker, wpYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
