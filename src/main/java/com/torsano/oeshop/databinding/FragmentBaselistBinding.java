/*
 * Binds the fragment_baselist layout, whose root is itself the PullRefreshListView. The root and
 * prlvSearchResult fields therefore point to the same object, and bind does no id lookup at all.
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

public final class FragmentBaselistBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  /**
   * Same instance as rootView; bind fills both from its one argument.
   */
  @NonNull
  public final PullRefreshListView prlvSearchResult;

  private FragmentBaselistBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView prlvSearchResult) {
    this.rootView = rootView;
    this.prlvSearchResult = prlvSearchResult;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaselistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaselistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_baselist, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaselistBinding bind(@NonNull View rootView) {
    // An explicit run-time check, because the @NonNull annotation alone does not stop a null from
    // being passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a PullRefreshListView.
    PullRefreshListView prlvSearchResult = (PullRefreshListView) rootView;

    return new FragmentBaselistBinding((PullRefreshListView) rootView, prlvSearchResult);
  }
}
