/*
 * Binds the personal detail layout, whose root is itself a PullRefreshListView, so bind needs no
 * child lookup. The prlvInfoList field and getRoot return the same object. Both inflate overloads
 * pass the freshly inflated root to bind.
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

public final class ActivityPersonalDetailBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvInfoList;

  private ActivityPersonalDetailBinding(@NonNull PullRefreshListView rootView,
      @NonNull PullRefreshListView prlvInfoList) {
    this.rootView = rootView;
    this.prlvInfoList = prlvInfoList;
  }

  @Override
  @NonNull
  public PullRefreshListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalDetailBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView", before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root itself, so a root of any other view type fails here with
    // ClassCastException.
    PullRefreshListView prlvInfoList = (PullRefreshListView) rootView;

    return new ActivityPersonalDetailBinding((PullRefreshListView) rootView, prlvInfoList);
  }
}
