/*
 * Binds the activity_goodstore_detail layout, whose root view is a PullRefreshListView that serves
 * both as the root and as the headerGoodstoreDetail field, one object under two names. inflate
 * creates the tree detached, adds it to the parent on request, and passes it to bind, which checks
 * for null and casts without any child lookups.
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

public final class ActivityGoodstoreDetailBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView headerGoodstoreDetail;

  private ActivityGoodstoreDetailBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView headerGoodstoreDetail) {
    this.rootView = rootView;
    this.headerGoodstoreDetail = headerGoodstoreDetail;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodstoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodstoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated PullRefreshListView itself, not the parent,
    // while the parent can still supply its layout params.
    View root = inflater.inflate(R.layout.activity_goodstore_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodstoreDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException here.
    PullRefreshListView headerGoodstoreDetail = (PullRefreshListView) rootView;

    return new ActivityGoodstoreDetailBinding((PullRefreshListView) rootView,
        headerGoodstoreDetail);
  }
}
