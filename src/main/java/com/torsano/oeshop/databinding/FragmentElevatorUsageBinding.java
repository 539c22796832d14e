/*
 * Exposes the fragment_elevator_usage layout as a LinearLayout root plus one pull-to-refresh
 * recycler view. Either inflate overload creates the views and delegates to bind, which performs
 * the only lookup, casts the root, and throws a NullPointerException naming the id if the recycler
 * view cannot be found.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class FragmentElevatorUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView pullRefreshRecyclerView;

  private FragmentElevatorUsageBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshRecyclerView pullRefreshRecyclerView) {
    this.rootView = rootView;
    this.pullRefreshRecyclerView = pullRefreshRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElevatorUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElevatorUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_elevator_usage, parent, false);
    // The root is added to parent only on request; a null parent with attachToParent true throws
    // NullPointerException here, so true must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElevatorUsageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so the recycler view may sit at
      // any depth under the root.
      id = R.id.pull_refresh_recycler_view;
      PullRefreshRecyclerView pullRefreshRecyclerView = rootView.findViewById(id);
      if (pullRefreshRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new FragmentElevatorUsageBinding((LinearLayout) rootView, pullRefreshRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
