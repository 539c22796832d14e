/*
 * Binds the fragment_pull_list_without_margin layout, whose root is itself a PullRefreshListView.
 * As a result, getRoot and prlvSelectList return the same object. Both inflate overloads pass the
 * inflated tree to bind, which only checks the root for null and casts it.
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

public final class FragmentPullListWithoutMarginBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvSelectList;

  private FragmentPullListWithoutMarginBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView prlvSelectList) {
    this.rootView = rootView;
    this.prlvSelectList = prlvSelectList;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPullListWithoutMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPullListWithoutMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent; a non-null
    // parent is required only when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_pull_list_without_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPullListWithoutMarginBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the list, so no findViewById lookup happens; a root element of any other class
    // throws ClassCastException on this cast.
    PullRefreshListView prlvSelectList = (PullRefreshListView) rootView;

    return new FragmentPullListWithoutMarginBinding((PullRefreshListView) rootView, prlvSelectList);
  }
}
