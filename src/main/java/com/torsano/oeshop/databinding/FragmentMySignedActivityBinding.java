/*
 * Binds the fragment_my_signed_activity layout, whose root view is itself a PullRefreshListView,
 * so the binding holds one view object under two names. Both inflate overloads build the view tree
 * and pass it to bind. bind checks the root for null and casts it. getRoot and prlvOrderList then
 * return the same object.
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

public final class FragmentMySignedActivityBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvOrderList;

  private FragmentMySignedActivityBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView prlvOrderList) {
    this.rootView = rootView;
    this.prlvOrderList = prlvOrderList;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySignedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySignedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout parameters and the call returns
    // the layout's own root; attaching happens in the next step, which calls addView on parent and
    // so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_signed_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySignedActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup because the root is the list itself, so a root of any other class
    // fails here with ClassCastException.
    PullRefreshListView prlvOrderList = (PullRefreshListView) rootView;

    return new FragmentMySignedActivityBinding((PullRefreshListView) rootView, prlvOrderList);
  }
}
