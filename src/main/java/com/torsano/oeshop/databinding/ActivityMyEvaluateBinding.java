/*
 * Binds the activity_my_evaluate layout, whose single view is a PullRefreshListView that also
 * serves as the root. inflate builds the tree and hands it to bind. bind checks for null and casts
 * rather than searching for a child, so both fields hold the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityMyEvaluateBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvList;

  private ActivityMyEvaluateBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView prlvList) {
    this.rootView = rootView;
    this.prlvList = prlvList;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the list gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEvaluateBinding bind(@NonNull View rootView) {
    // This check is the only guard against a null root, because the cast below accepts null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done, because the root and the list are one view. A layout whose root is
    // another type fails here with ClassCastException.
    PullRefreshListView prlvList = (PullRefreshListView) rootView;

    return new ActivityMyEvaluateBinding((PullRefreshListView) rootView, prlvList);
  }
}
