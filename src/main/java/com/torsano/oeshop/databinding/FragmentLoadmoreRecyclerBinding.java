/*
 * Binds the fragment_loadmore_recycler layout, whose root is itself a LoadMoreRecyclerView. bind
 * does no ID lookup: it casts the root and stores it in both rootView and lmvContainer, so getRoot
 * and lmvContainer return the same object.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.LoadMoreRecyclerView;

public final class FragmentLoadmoreRecyclerBinding implements ViewBinding {
  @NonNull
  private final LoadMoreRecyclerView rootView;

  @NonNull
  public final LoadMoreRecyclerView lmvContainer;

  private FragmentLoadmoreRecyclerBinding(@NonNull LoadMoreRecyclerView rootView,
      @NonNull LoadMoreRecyclerView lmvContainer) {
    this.rootView = rootView;
    this.lmvContainer = lmvContainer;
  }

  @Override
  @NonNull
  public LoadMoreRecyclerView getRoot() {
    // Same instance as lmvContainer.
    return rootView;
  }

  @NonNull
  public static FragmentLoadmoreRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadmoreRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the recycler itself is returned; attaching, when asked, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_loadmore_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadmoreRecyclerBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view bound, so it is cast rather than searched for; any other root type
    // throws ClassCastException.
    LoadMoreRecyclerView lmvContainer = (LoadMoreRecyclerView) rootView;

    return new FragmentLoadmoreRecyclerBinding((LoadMoreRecyclerView) rootView, lmvContainer);
  }
}
