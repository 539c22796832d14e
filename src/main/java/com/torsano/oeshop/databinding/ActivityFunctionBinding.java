/*
 * Binds the activity_function layout, whose root view is a DynamicLayout exposed twice: privately
 * through getRoot and publicly as dlFunctions, both the same object. inflate builds the tree
 * detached, optionally adds it to the parent, and passes it to bind, which only checks for null
 * and casts.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;
import com.torsano.oeshop.common.widgets.dynamiclayout.DynamicLayout;

public final class ActivityFunctionBinding implements ViewBinding {
  @NonNull
  private final DynamicLayout rootView;

  @NonNull
  public final DynamicLayout dlFunctions;

  private ActivityFunctionBinding(@NonNull DynamicLayout rootView,
      @NonNull DynamicLayout dlFunctions) {
    this.rootView = rootView;
    this.dlFunctions = dlFunctions;
  }

  @Override
  @NonNull
  public DynamicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields the inflated root itself, sized with the
    // parent's layout params, so bind always receives the DynamicLayout and never the parent.
    View root = inflater.inflate(R.layout.activity_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    DynamicLayout dlFunctions = (DynamicLayout) rootView;

    return new ActivityFunctionBinding((DynamicLayout) rootView, dlFunctions);
  }
}
