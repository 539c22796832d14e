/*
 * Binds a layout whose LinearLayout root is also its one named view, so llContainerParkrent and
 * rootView refer to the same object. inflate creates the tree unattached, adds it to the parent
 * only on request, and hands it to bind. bind performs no id lookups and can fail only on a null
 * or wrongly typed root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityParkRentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerParkrent;

  private ActivityParkRentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerParkrent) {
    this.rootView = rootView;
    this.llContainerParkrent = llContainerParkrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_park_rent, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, after the layout
    // has been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkRentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here; nothing else about the
    // layout is checked.
    LinearLayout llContainerParkrent = (LinearLayout) rootView;

    return new ActivityParkRentBinding((LinearLayout) rootView, llContainerParkrent);
  }
}
