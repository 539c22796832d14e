/*
 * Binds the activity_refresh_list_without_padding layout, whose root view is itself the
 * PullRefreshListView. bind does no lookup by id and only casts the root. As a result, getRoot and
 * prlvSelectList refer to the same object.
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

public final class ActivityRefreshListWithoutPaddingBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvSelectList;

  private ActivityRefreshListWithoutPaddingBinding(@NonNull PullRefreshListView rootView,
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
  public static ActivityRefreshListWithoutPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefreshListWithoutPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when attaching, the inflater is told false, so root is the list itself and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_refresh_list_without_padding, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefreshListWithoutPaddingBinding bind(@NonNull View rootView) {
    // This is the only failure check. There are no child ids to look up, so the sole way to fail
    // here is a null rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast straight to the list type. A root of another type throws
    // ClassCastException.
    PullRefreshListView prlvSelectList = (PullRefreshListView) rootView;

    // The same view is passed twice, as the root and as the list field.
    return new ActivityRefreshListWithoutPaddingBinding((PullRefreshListView) rootView,
        prlvSelectList);
  }
}
