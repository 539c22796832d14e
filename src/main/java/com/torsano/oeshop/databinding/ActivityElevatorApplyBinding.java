/*
 * Wraps the views of the activity_elevator_apply layout in one object. inflate builds the view
 * tree from that layout and hands it to bind, which finds five required child views by ID, casts
 * the root to LinearLayout and stores all six references in final fields. Callers then use getRoot
 * for the top-level view and the public fields for the children, so they need no later
 * findViewById calls.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * Instances exist only through bind, which constructs one only after every lookup has succeeded,
 * so all public fields stay non-null for the object's lifetime.
 */
public final class ActivityElevatorApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btElevatorApply;

  @NonNull
  public final ImageView ivArrowElevatorApply;

  @NonNull
  public final RelativeLayout rlElevatorApply;

  @NonNull
  public final TextView tvApplyNew;

  @NonNull
  public final TextView tvElevatorApply;

  private ActivityElevatorApplyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btElevatorApply, @NonNull ImageView ivArrowElevatorApply,
      @NonNull RelativeLayout rlElevatorApply, @NonNull TextView tvApplyNew,
      @NonNull TextView tvElevatorApply) {
    this.rootView = rootView;
    this.btElevatorApply = btElevatorApply;
    this.ivArrowElevatorApply = ivArrowElevatorApply;
    this.rlElevatorApply = rlElevatorApply;
    this.tvApplyNew = tvApplyNew;
    this.tvElevatorApply = tvElevatorApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so a non-null parent only supplies
    // layout params. Attaching is done by the explicit addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_elevator_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_elevator_apply;
      Button btElevatorApply = rootView.findViewById(id);
      if (btElevatorApply == null) {
        break missingId;
      }

      id = R.id.iv_arrow_elevatorApply;
      ImageView ivArrowElevatorApply = rootView.findViewById(id);
      if (ivArrowElevatorApply == null) {
        break missingId;
      }

      id = R.id.rl_elevator_apply;
      RelativeLayout rlElevatorApply = rootView.findViewById(id);
      if (rlElevatorApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_new;
      TextView tvApplyNew = rootView.findViewById(id);
      if (tvApplyNew == null) {
        break missingId;
      }

      id = R.id.tv_elevator_apply;
      TextView tvElevatorApply = rootView.findViewById(id);
      if (tvElevatorApply == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityElevatorApplyBinding((LinearLayout) rootView, btElevatorApply,
          ivArrowElevatorApply, rlElevatorApply, tvApplyNew, tvElevatorApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
