/*
 * Wraps the activity_visitor_registration layout, whose root is itself a PullRefreshRecyclerView,
 * so binding needs no lookups by id. The inflate overloads build the tree and pass it to bind,
 * which casts the root and stores that one object in both fields.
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

import java.util.Objects;

public final class ActivityVisitorRegistrationBinding implements ViewBinding {
  @NonNull
  private final PullRefreshRecyclerView rootView;

  @NonNull
  public final PullRefreshRecyclerView prrVisitor;

  private ActivityVisitorRegistrationBinding(@NonNull PullRefreshRecyclerView rootView,
      @NonNull PullRefreshRecyclerView prrVisitor) {
    this.rootView = rootView;
    this.prrVisitor = prrVisitor;
  }

  @Override
  @NonNull
  public PullRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitor_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorRegistrationBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // prrVisitor and the root are the same object, and a root of any other type throws
    // ClassCastException.
    PullRefreshRecyclerView prrVisitor = (PullRefreshRecyclerView) rootView;

    return new ActivityVisitorRegistrationBinding((PullRefreshRecyclerView) rootView, prrVisitor);
  }
}
