/*
 * Resolves the three children of the item_monitor_camera layout, an ImageView, a RelativeLayout
 * and a TextView, beneath a LinearLayout root. Both inflate overloads hand the new view to bind,
 * which builds the holder only after every lookup returns non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemMonitorCameraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCameraBg;

  @NonNull
  public final RelativeLayout rlMonitorCamera;

  @NonNull
  public final TextView tvUnitCamera;

  private ItemMonitorCameraBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCameraBg,
      @NonNull RelativeLayout rlMonitorCamera, @NonNull TextView tvUnitCamera) {
    this.rootView = rootView;
    this.ivCameraBg = ivCameraBg;
    this.rlMonitorCamera = rlMonitorCamera;
    this.tvUnitCamera = tvUnitCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument, parent only contributes layout params here. Attaching
    // happens in the next step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_monitor_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorCameraBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the constructor. The id assigned just before it identifies
    // which view was missing.
    missingId: {
      id = R.id.iv_camera_bg;
      ImageView ivCameraBg = rootView.findViewById(id);
      if (ivCameraBg == null) {
        break missingId;
      }

      id = R.id.rl_monitor_camera;
      RelativeLayout rlMonitorCamera = rootView.findViewById(id);
      if (rlMonitorCamera == null) {
        break missingId;
      }

      id = R.id.tv_unit_camera;
      TextView tvUnitCamera = rootView.findViewById(id);
      if (tvUnitCamera == null) {
        break missingId;
      }

      // All three children were found by this point. The root must be a LinearLayout for the cast
      // to succeed.
      return new ItemMonitorCameraBinding((LinearLayout) rootView, ivCameraBg, rlMonitorCamera,
          tvUnitCamera);
    }
    // Only one missing ID is reported even if several are absent, and it is the earliest one in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
