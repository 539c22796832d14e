/*
 * Binds the divider_elevator_usage layout, a LinearLayout root holding two text views, to typed
 * fields. inflate creates the views and bind looks up both children by id, tv_name before
 * tv_usage, then calls the private constructor. If either child is missing, bind throws
 * NullPointerException naming the first absent id, and it throws ClassCastException for a root
 * that is not a LinearLayout.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class DividerElevatorUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUsage;

  private DividerElevatorUsageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerElevatorUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the view and supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerElevatorUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root, not the parent.
    View root = inflater.inflate(R.layout.divider_elevator_usage, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerElevatorUsageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A break leaves id at the failed lookup. If both children are absent, tv_name is reported
    // because it is searched for first.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = rootView.findViewById(id);
      if (tvUsage == null) {
        break missingId;
      }

      // Cast throws ClassCastException when the root is not a LinearLayout.
      return new DividerElevatorUsageBinding((LinearLayout) rootView, tvName, tvUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
