/*
 * Holds the FrameLayout root of the fragment_views_container layout, which has no child views to
 * look up. The inflate overloads create the tree, optionally add it to a parent, and pass it to
 * bind, which rejects null and casts the root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentViewsContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentViewsContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false lets its layout params size the root; attaching happens
    // on the next lines, where a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.fragment_views_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewsContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentViewsContainerBinding((FrameLayout) rootView);
  }
}
