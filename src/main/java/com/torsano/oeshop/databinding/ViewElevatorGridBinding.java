/*
 * Gives typed access to the view_elevator_grid layout: a CustomEleGridView and two ImageViews,
 * iv_grid_down and iv_grid_up, inside a LinearLayout root. inflate builds and optionally attaches
 * the views, and bind checks the three ids in turn. The constructor stores what bind found, so
 * callers skip repeated lookups.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.CustomEleGridView;

public final class ViewElevatorGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEleGridView gvElevatorFloor;

  @NonNull
  public final ImageView ivGridDown;

  @NonNull
  public final ImageView ivGridUp;

  /**
   * The parameter order puts ivGridDown before ivGridUp. Both are ImageView, so passing them
   * reversed would compile and silently swap them.
   */
  private ViewElevatorGridBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEleGridView gvElevatorFloor, @NonNull ImageView ivGridDown,
      @NonNull ImageView ivGridUp) {
    this.rootView = rootView;
    this.gvElevatorFloor = gvElevatorFloor;
    this.ivGridDown = ivGridDown;
    this.ivGridUp = ivGridUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElevatorGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElevatorGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_elevator_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElevatorGridBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.gv_elevator_floor;
      // The layout element must be a CustomEleGridView or a subclass; any other class throws
      // ClassCastException on this assignment.
      CustomEleGridView gvElevatorFloor = rootView.findViewById(id);
      if (gvElevatorFloor == null) {
        break missingId;
      }

      id = R.id.iv_grid_down;
      ImageView ivGridDown = rootView.findViewById(id);
      if (ivGridDown == null) {
        break missingId;
      }

      id = R.id.iv_grid_up;
      ImageView ivGridUp = rootView.findViewById(id);
      if (ivGridUp == null) {
        break missingId;
      }

      // Reached after all three lookups succeed. The root cast needs a LinearLayout top element.
      return new ViewElevatorGridBinding((LinearLayout) rootView, gvElevatorFloor, ivGridDown,
          ivGridUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing id in lookup order. If the grid is present but
    // iv_grid_down is missing, it reports iv_grid_down and never checks iv_grid_up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
