/*
 * Wraps the view_default_tabs layout, exposing its LinearLayout root through getRoot and its
 * TabLayout tl_tabs as a public field. Callers either inflate a fresh tree, optionally adding it
 * to a parent, or pass an existing tree to bind, which checks for the tab layout before
 * construction.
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

public final class ViewDefaultTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabs;

  private ViewDefaultTabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTabs) {
    this.rootView = rootView;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, narrowed to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewDefaultTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_default_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultTabsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tl_tabs;
      TabLayout tlTabs = rootView.findViewById(id);
      if (tlTabs == null) {
        break missingId;
      }

      return new ViewDefaultTabsBinding((LinearLayout) rootView, tlTabs);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tl_tabs for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
