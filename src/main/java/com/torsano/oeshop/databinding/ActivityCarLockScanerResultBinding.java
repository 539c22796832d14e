/*
 * Binds the activity_car_lock_scaner_result layout, pairing its RelativeLayout root with a single
 * TextView found by ID. inflate creates the tree, and bind either returns the binding or throws if
 * that TextView is absent.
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

public final class ActivityCarLockScanerResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCarScanerResult;

  private ActivityCarLockScanerResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCarScanerResult) {
    this.rootView = rootView;
    this.tvCarScanerResult = tvCarScanerResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLockScanerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLockScanerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through to the inflater. The root is added to parent only
    // afterwards, and only when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_car_lock_scaner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLockScanerResultBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With one required view, any break here means tv_car_scaner_result was not found.
    missingId: {
      id = R.id.tv_car_scaner_result;
      TextView tvCarScanerResult = rootView.findViewById(id);
      if (tvCarScanerResult == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new ActivityCarLockScanerResultBinding((RelativeLayout) rootView, tvCarScanerResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
