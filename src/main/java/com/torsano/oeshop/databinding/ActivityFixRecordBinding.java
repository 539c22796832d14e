/*
 * Binds the activity_fix_record layout, whose root is itself a PullRefreshRecyclerView, so
 * rootView and container end up as the same object. Both inflate overloads build the tree and pass
 * it to bind, which checks for null and casts without looking up any child views.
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

public final class ActivityFixRecordBinding implements ViewBinding {
  @NonNull
  private final PullRefreshRecyclerView rootView;

  @NonNull
  public final PullRefreshRecyclerView container;

  private ActivityFixRecordBinding(@NonNull PullRefreshRecyclerView rootView,
      @NonNull PullRefreshRecyclerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public PullRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFixRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFixRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of the parent, while a non-null
    // parent still supplies its layout params; attaching then happens separately through addView.
    View root = inflater.inflate(R.layout.activity_fix_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFixRecordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view is not a PullRefreshRecyclerView.
    PullRefreshRecyclerView container = (PullRefreshRecyclerView) rootView;

    return new ActivityFixRecordBinding((PullRefreshRecyclerView) rootView, container);
  }
}
