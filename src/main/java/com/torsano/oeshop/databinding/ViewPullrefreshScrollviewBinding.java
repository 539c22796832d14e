/*
 * Gives typed access to the view_pullrefresh_scrollview layout, whose top view is a ScrollView
 * with no child views exposed. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, and passes the root to bind, which only checks for null and casts.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ViewPullrefreshScrollviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ViewPullrefreshScrollviewBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPullrefreshScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPullrefreshScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the ScrollView root instead of the parent;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_pullrefresh_scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPullrefreshScrollviewBinding bind(@NonNull View rootView) {
    // An explicit check despite the annotation, so a null root is reported as "rootView"; a root
    // that is not a ScrollView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPullrefreshScrollviewBinding((ScrollView) rootView);
  }
}
