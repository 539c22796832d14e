/*
 * Binds a layout whose LinearLayout root holds a material TabLayout and exposes it through the
 * tablayout field. The inflate overloads create the tree and pass its root to bind. bind requires
 * the tablayout ID to resolve to a TabLayout; if no view has that ID, it throws a
 * NullPointerException naming the ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;

/**
 * A view binding for the layout {@link R.layout#view_tab_activitydetail} resource.
 */
public final class ViewTabActivitydetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  private ViewTabActivitydetailBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabActivitydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabActivitydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only shapes the root's layout params; addView attaches the
    // root afterwards and fails on a null parent.
    View root = inflater.inflate(R.layout.view_tab_activitydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabActivitydetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one ID is checked, so any failure message names tablayout.
      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException at this cast.
      return new ViewTabActivitydetailBinding((LinearLayout) rootView, tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
