/*
 * Wraps the activity_car_bill_elevator layout, exposing its RelativeLayout root, a FrameLayout and
 * a LinearLayout as final fields. inflate builds the tree and delegates to bind, which requires
 * both children to be found by ID before calling the private constructor.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityCarBillElevatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final LinearLayout llTitleLayoutElevator;

  private ActivityCarBillElevatorBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull LinearLayout llTitleLayoutElevator) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.llTitleLayoutElevator = llTitleLayoutElevator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarBillElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarBillElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true the view is added to
    // parent explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_car_bill_elevator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarBillElevatorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in field order, fl_fragment_container first. The first null result breaks out
    // with id naming the missing view, so if both are absent only fl_fragment_container is
    // reported.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = rootView.findViewById(id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_titleLayout_elevator;
      LinearLayout llTitleLayoutElevator = rootView.findViewById(id);
      if (llTitleLayoutElevator == null) {
        break missingId;
      }

      return new ActivityCarBillElevatorBinding((RelativeLayout) rootView, flFragmentContainer,
          llTitleLayoutElevator);
    }
    // Builds the error text from the resource name of whichever ID broke out, not from the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
