/*
 * Binds the item_elevator_floor_ele layout using the same three ids and view types as the
 * item_elevator_floor binding, but for a different layout resource. Each binding must therefore be
 * inflated from its own layout. inflate inflates detached, attaches only if asked, and passes the
 * root to bind. bind returns a binding when all three views exist and otherwise throws a
 * NullPointerException naming the first missing one.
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

public final class ItemElevatorFloorEleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivElevatorControl;

  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvFloorNum;

  private ItemElevatorFloorEleBinding(@NonNull LinearLayout rootView,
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
  public static ItemElevatorFloorEleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElevatorFloorEleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource is the only difference from the item_elevator_floor binding's inflate. The
    // parent supplies layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.item_elevator_floor_ele, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElevatorFloorEleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null in the order iv_elevator_control, tv_floor_name,
    // tv_floor_num, and id keeps that id for the error below.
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

      // All three views were found. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemElevatorFloorEleBinding((LinearLayout) rootView, ivElevatorControl,
          tvFloorName, tvFloorNum);
    }
    // getResourceName turns the int id into its package:id/name form, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
