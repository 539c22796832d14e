/*
 * Binds the fragment_family layout, whose root is itself the pull-to-refresh frame exposed as
 * dplContainer and which holds a RecyclerView. bind takes the root as the container without a
 * lookup, then searches for the recycler view by id. It throws a NullPointerException naming
 * rv_family_container if that view is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.DefaultPtrlFrameLayout;
import com.torsano.oeshop.R;

public final class FragmentFamilyBinding implements ViewBinding {
  @NonNull
  private final DefaultPtrlFrameLayout rootView;

  @NonNull
  public final DefaultPtrlFrameLayout dplContainer;

  @NonNull
  public final RecyclerView rvFamilyContainer;

  private FragmentFamilyBinding(@NonNull DefaultPtrlFrameLayout rootView,
      @NonNull DefaultPtrlFrameLayout dplContainer, @NonNull RecyclerView rvFamilyContainer) {
    // rootView and dplContainer refer to the same object, so getRoot() and dplContainer can be
    // used interchangeably.
    this.rootView = rootView;
    this.dplContainer = dplContainer;
    this.rvFamilyContainer = rvFamilyContainer;
  }

  @Override
  @NonNull
  public DefaultPtrlFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root view itself, not a child found by id, so it needs no lookup and
      // can never be missing. A root of any other type throws ClassCastException here, before the
      // RecyclerView search.
      DefaultPtrlFrameLayout dplContainer = (DefaultPtrlFrameLayout) rootView;

      id = R.id.rv_family_container;
      RecyclerView rvFamilyContainer = rootView.findViewById(id);
      if (rvFamilyContainer == null) {
        break missingId;
      }

      return new FragmentFamilyBinding((DefaultPtrlFrameLayout) rootView, dplContainer,
          rvFamilyContainer);
    }
    // Only rv_family_container can lead here, since it is the single id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
