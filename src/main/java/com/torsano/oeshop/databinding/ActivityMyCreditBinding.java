/*
 * Binds the activity_my_credit layout, whose root view is itself a PullRefreshListView, so bind
 * needs no child lookup. inflate builds the tree and forwards its root to bind. bind rejects a
 * null view and casts the root.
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

public final class ActivityMyCreditBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvUseEvent;

  private ActivityMyCreditBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView prlvUseEvent) {
    this.rootView = rootView;
    this.prlvUseEvent = prlvUseEvent;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached list view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCreditBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store a null field, so a null root is rejected here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root, so prlvUseEvent and rootView refer to the same object. A root of any
    // other type throws ClassCastException.
    PullRefreshListView prlvUseEvent = (PullRefreshListView) rootView;

    return new ActivityMyCreditBinding((PullRefreshListView) rootView, prlvUseEvent);
  }
}
