/*
 * Binds the activity_service_order layout, a LinearLayout root holding a CustomTabIndicator and a
 * ViewPager, to typed fields. inflate inflates the layout, adds it to the parent when asked, and
 * hands the root to bind. bind looks up both children by ID and builds the binding only when both
 * are found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

public final class ActivityServiceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTabIndicator ctOrderType;

  @NonNull
  public final ViewPager vpPagers;

  private ActivityServiceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTabIndicator ctOrderType, @NonNull ViewPager vpPagers) {
    this.rootView = rootView;
    this.ctOrderType = ctOrderType;
    this.vpPagers = vpPagers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater: the parent only supplies layout params
    // here, and the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out. If both views are absent, only
    // ct_order_type is reported.
    missingId: {
      id = R.id.ct_order_type;
      CustomTabIndicator ctOrderType = (CustomTabIndicator) rootView.findViewById(id);
      if (ctOrderType == null) {
        break missingId;
      }

      id = R.id.vp_pagers;
      ViewPager vpPagers = (ViewPager) rootView.findViewById(id);
      if (vpPagers == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityServiceOrderBinding((LinearLayout) rootView, ctOrderType, vpPagers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
