/*
 * Binds the carlock_add_deivce_foot layout. The root RelativeLayout itself is exposed as
 * rlAddDeviceRoot, and an inner RelativeLayout and a text view are found by id. bind takes the
 * root by a direct cast, looks up the other two views, and throws naming the first absent id. Both
 * inflate overloads end in bind.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class CarlockAddDeivceFootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a separate child; bind obtains it by casting the root rather than
   * by lookup.
   */
  @NonNull
  public final RelativeLayout rlAddDeviceRoot;

  @NonNull
  public final RelativeLayout rlAdddevice;

  @NonNull
  public final TextView tvAddDevice;

  private CarlockAddDeivceFootBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAddDeviceRoot, @NonNull RelativeLayout rlAdddevice,
      @NonNull TextView tvAddDevice) {
    this.rootView = rootView;
    this.rlAddDeviceRoot = rlAddDeviceRoot;
    this.rlAdddevice = rlAdddevice;
    this.tvAddDevice = tvAddDevice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarlockAddDeivceFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarlockAddDeivceFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's own root, not parent. The manual
    // addView attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.carlock_add_deivce_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarlockAddDeivceFootBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // Taken from the root itself rather than searched for, so it can never be missing. If the
      // root is not a RelativeLayout, this cast throws a ClassCastException before any id is
      // checked, so that failure bypasses the missing-view message.
      RelativeLayout rlAddDeviceRoot = (RelativeLayout) rootView;

      id = R.id.rl_adddevice;
      RelativeLayout rlAdddevice = rootView.findViewById(id);
      if (rlAdddevice == null) {
        break missingId;
      }

      id = R.id.tv_add_device;
      TextView tvAddDevice = rootView.findViewById(id);
      if (tvAddDevice == null) {
        break missingId;
      }

      // rootView and rlAddDeviceRoot are passed as the same reference, so getRoot and the field
      // return one view.
      return new CarlockAddDeivceFootBinding((RelativeLayout) rootView, rlAddDeviceRoot,
          rlAdddevice, tvAddDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
