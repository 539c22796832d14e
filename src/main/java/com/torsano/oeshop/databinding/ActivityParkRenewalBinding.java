/*
 * Binds a layout whose only bound view is its RelativeLayout root, so rootView and
 * rlContainerRenewal are the same object. The inflate overloads build the layout unattached,
 * optionally add it to the parent, and pass the root to bind. bind looks nothing up; it only
 * checks for null and casts.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityParkRenewalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContainerRenewal;

  private ActivityParkRenewalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContainerRenewal) {
    this.rootView = rootView;
    this.rlContainerRenewal = rlContainerRenewal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_park_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkRenewalBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, because casting null would succeed below and leave the
    // non-null fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout: a root of another type throws ClassCastException,
    // and no child ids are required.
    RelativeLayout rlContainerRenewal = (RelativeLayout) rootView;

    return new ActivityParkRenewalBinding((RelativeLayout) rootView, rlContainerRenewal);
  }
}
