/*
 * Binds a layout made of a single PullRefreshRecyclerView, which is both the root and the
 * pullRecycler field. bind therefore only casts the given view and performs no id lookups.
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

public final class ActivityLawPropagandaListBinding implements ViewBinding {
  @NonNull
  private final PullRefreshRecyclerView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final PullRefreshRecyclerView pullRecycler;

  private ActivityLawPropagandaListBinding(@NonNull PullRefreshRecyclerView rootView,
      @NonNull PullRefreshRecyclerView pullRecycler) {
    this.rootView = rootView;
    this.pullRecycler = pullRecycler;
  }

  @Override
  @NonNull
  public PullRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLawPropagandaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawPropagandaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent below only on request; that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_law_propaganda_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawPropagandaListBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, naming the parameter, since there is no lookup that could
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout root is a PullRefreshRecyclerView.
    PullRefreshRecyclerView pullRecycler = (PullRefreshRecyclerView) rootView;

    return new ActivityLawPropagandaListBinding((PullRefreshRecyclerView) rootView, pullRecycler);
  }
}
