/*
 * Inflates or wraps the device detail layout and exposes its single RecyclerView; bind fails with
 * a message naming rv_device_detail if that view cannot be found under the root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  /**
   * Top-level view; bind casts it to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceDetail;

  private ActivityDeviceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeviceDetail) {
    this.rootView = rootView;
    this.rvDeviceDetail = rvDeviceDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_device_detail;
      // findViewById checks the root itself as well as its descendants, so the list may be the
      // root or nested anywhere inside it.
      RecyclerView rvDeviceDetail = rootView.findViewById(id);
      if (rvDeviceDetail == null) {
        break missingId;
      }

      return new ActivityDeviceDetailBinding((LinearLayout) rootView, rvDeviceDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
