/*
 * Binds the fragment_floors layout, whose root is itself a pull-to-refresh recycler view. bind
 * does no child lookup, so it cannot fail for a missing id; it only null-checks and casts the
 * root, then exposes it both as getRoot() and as prrvFloors.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class FragmentFloorsBinding implements ViewBinding {
  @NonNull
  private final PullRefreshRecyclerView rootView;

  @NonNull
  public final PullRefreshRecyclerView prrvFloors;

  private FragmentFloorsBinding(@NonNull PullRefreshRecyclerView rootView,
      @NonNull PullRefreshRecyclerView prrvFloors) {
    this.rootView = rootView;
    this.prrvFloors = prrvFloors;
  }

  @Override
  @NonNull
  public PullRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFloorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFloorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_floors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFloorsBinding bind(@NonNull View rootView) {
    // With no child lookup, this check is the only guard against a null view reaching the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // prrvFloors is the root view itself, not a child, so the binding holds the same object in
    // both fields; a root of any other type throws ClassCastException here.
    PullRefreshRecyclerView prrvFloors = (PullRefreshRecyclerView) rootView;

    return new FragmentFloorsBinding((PullRefreshRecyclerView) rootView, prrvFloors);
  }
}
