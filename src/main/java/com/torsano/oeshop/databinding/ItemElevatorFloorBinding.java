/*
 * Binds the item_elevator_floor layout: a LinearLayout root holding one ImageView and two
 * TextViews found by id. inflate builds the view detached, attaches it only on request, and hands
 * it to bind. bind constructs the binding once all three lookups succeed and otherwise throws a
 * NullPointerException naming the missing id.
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

public final class ItemElevatorFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivElevatorControl;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvFloorNum;

  private ItemElevatorFloorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivElevatorControl, @NonNull TextView tvFloorName,
      @NonNull TextView tvFloorNum) {
    this.rootView = rootView;
    this.ivElevatorControl = ivElevatorControl;
    this.tvFloorName = tvFloorName;
    this.tvFloorNum = tvFloorNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElevatorFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElevatorFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root and not the parent. A true
    // attachToParent relies on parent being non-null.
    View root = inflater.inflate(R.layout.item_elevator_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElevatorFloorBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting: iv_elevator_control is checked first, so if it and
    // tv_floor_num are both absent, the message names iv_elevator_control.
    missingId: {
      id = R.id.iv_elevator_control;
      ImageView ivElevatorControl = rootView.findViewById(id);
      if (ivElevatorControl == null) {
        break missingId;
      }

      id = R.id.tv_floor_name;
      TextView tvFloorName = rootView.findViewById(id);
      if (tvFloorName == null) {
        break missingId;
      }

      id = R.id.tv_floor_num;
      TextView tvFloorNum = rootView.findViewById(id);
      if (tvFloorNum == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemElevatorFloorBinding((LinearLayout) rootView, ivElevatorControl, tvFloorName,
          tvFloorNum);
    }
    // Reached only by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
