/*
 * Binds the activity_third_service layout, a FrameLayout root containing an AdvancedWebView with
 * ID wv_pager. Inflation hands the tree to bind, which treats the root as webContainer and looks
 * up only the web view.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.AdvancedWebView;
import com.torsano.oeshop.R;

public final class ActivityThirdServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final AdvancedWebView wvPager;

  private ActivityThirdServiceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webContainer, @NonNull AdvancedWebView wvPager) {
    this.rootView = rootView;
    this.webContainer = webContainer;
    this.wvPager = wvPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_third_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdServiceBinding bind(@NonNull View rootView) {
    // webContainer is the root cast to FrameLayout, so it and getRoot share one object and need no
    // lookup.
    FrameLayout webContainer = (FrameLayout) rootView;

    // With a single required child the lookup is checked inline instead of through a labeled
    // block; a missing wv_pager throws with its resource name.
    AdvancedWebView wvPager = rootView.findViewById(R.id.wv_pager);
    if (wvPager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.wv_pager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityThirdServiceBinding((FrameLayout) rootView, webContainer, wvPager);
  }
}
