/*
 * Binds the activity_car_lock_scaner layout, whose root is itself the only bound view. bind does
 * no ID lookup and stores the same FrameLayout as both rootView and flCarLock.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityCarLockScanerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCarLock;

  private ActivityCarLockScanerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCarLock) {
    this.rootView = rootView;
    this.flCarLock = flCarLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLockScanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLockScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_car_lock_scaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLockScanerBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based bindings, a null root is rejected here with a NullPointerException
    // whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout; getRoot and
    // flCarLock then return one and the same object.
    FrameLayout flCarLock = (FrameLayout) rootView;

    return new ActivityCarLockScanerBinding((FrameLayout) rootView, flCarLock);
  }
}
