/*
 * Binds a layout whose FrameLayout root is the one exposed view, so flContent and rootView are the
 * same object. The inflate overloads create the tree without attaching, add it to parent only when
 * asked, and pass it to bind. bind checks the root for null, casts it, and wraps it without any id
 * lookups.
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

public final class ActivityParkingRenewalRnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityParkingRenewalRnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingRenewalRnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingRenewalRnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; parent is used only for
    // LayoutParams, and the attaching happens in addView below.
    View root = inflater.inflate(R.layout.activity_parking_renewal_rn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingRenewalRnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here, since there are no
    // lookups that could fail first.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityParkingRenewalRnBinding((FrameLayout) rootView, flContent);
  }
}
