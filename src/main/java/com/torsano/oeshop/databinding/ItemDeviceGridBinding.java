/*
 * Wraps the item_device_grid layout, whose root is itself the one ImageView, so bind needs no
 * child lookups and builds the binding directly around that view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ItemDeviceGridBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivDevice;

  private ItemDeviceGridBinding(@NonNull ImageView rootView, @NonNull ImageView ivDevice) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceGridBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this null check is the only validation. Its message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and ivDevice are the same object, so both fields refer to one ImageView. A root of
    // any other type throws ClassCastException.
    return new ItemDeviceGridBinding((ImageView) rootView, (ImageView) rootView);
  }
}
