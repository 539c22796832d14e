/*
 * Gives typed access to the reject-reason layout, whose root and single required child are both
 * LinearLayouts. With only one view to look up, bind tests it directly instead of tracking the
 * failing id through a labelled block.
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

public final class ActivityRejectReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llReason;

  private ActivityRejectReasonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReason) {
    this.rootView = rootView;
    this.llReason = llReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root itself, which bind expects; attaching follows
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRejectReasonBinding bind(@NonNull View rootView) {
    LinearLayout llReason = rootView.findViewById(R.id.ll_reason);
    if (llReason == null) {
      // The id is resolved again here because there is no id variable to carry it from the lookup.
      String missingId = rootView.getResources().getResourceName(R.id.ll_reason);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root can still throw ClassCastException if bind is handed a tree rooted in
    // another view type.
    return new ActivityRejectReasonBinding((LinearLayout) rootView, llReason);
  }
}
