/*
 * Binds the fragment_signed_manage layout, whose root view is itself a PullRefreshListView. bind
 * needs no id lookups: it casts the root and stores it both as the root and as prlvOrderList.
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

/**
 * Both fields refer to the same view, so changes made through prlvOrderList and through getRoot()
 * affect one list.
 */
public final class FragmentSignedManageBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvOrderList;

  private FragmentSignedManageBinding(@NonNull PullRefreshListView rootView,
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
  public static FragmentSignedManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignedManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the list itself; attaching would
    // return parent and fail the cast in bind.
    View root = inflater.inflate(R.layout.fragment_signed_manage, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignedManageBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a PullRefreshListView throws ClassCastException here.
    PullRefreshListView prlvOrderList = (PullRefreshListView) rootView;

    return new FragmentSignedManageBinding((PullRefreshListView) rootView, prlvOrderList);
  }
}
