/*
 * Binds the fragment_my_order layout, whose root is itself a PullRefreshListView. bind makes no ID
 * lookups: it casts the root and stores it both as rootView and as prlvOrderList, so getRoot and
 * prlvOrderList return the same object.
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

public final class FragmentMyOrderBinding implements ViewBinding {
  @NonNull
  private final PullRefreshListView rootView;

  @NonNull
  public final PullRefreshListView prlvOrderList;

  private FragmentMyOrderBinding(@NonNull PullRefreshListView rootView,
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
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the list is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the list itself is returned; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrderBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast, not searched for; a root of any other type throws ClassCastException.
    PullRefreshListView prlvOrderList = (PullRefreshListView) rootView;

    return new FragmentMyOrderBinding((PullRefreshListView) rootView, prlvOrderList);
  }
}
