/*
 * Gives typed access to the view_pullrefresh_dynamiclayout layout, whose top view is the
 * DynamicLayout itself and which exposes no child views. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind only checks
 * the root for null and casts it.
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

public final class ViewPullrefreshDynamiclayoutBinding implements ViewBinding {
  @NonNull
  private final DynamicLayout rootView;

  private ViewPullrefreshDynamiclayoutBinding(@NonNull DynamicLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DynamicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPullrefreshDynamiclayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPullrefreshDynamiclayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the DynamicLayout root rather than the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_pullrefresh_dynamiclayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPullrefreshDynamiclayoutBinding bind(@NonNull View rootView) {
    // Checks at runtime despite the NonNull annotation, so a null root fails here with the message
    // "rootView" instead of inside the constructor; a non-DynamicLayout root fails the cast below
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPullrefreshDynamiclayoutBinding((DynamicLayout) rootView);
  }
}
