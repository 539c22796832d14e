/*
 * Turns the view_default_child_tabs layout into an object holding its LinearLayout root and the
 * TabLayout with id tl_tabs. inflate builds the views and passes them to bind, which does the
 * single lookup and either returns the binding or throws.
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

public final class ViewDefaultChildTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabs;

  private ViewDefaultChildTabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTabs) {
    this.rootView = rootView;
    this.tlTabs = tlTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultChildTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout parameters, so the
    // caller must add the root to a container with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultChildTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_default_child_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultChildTabsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.tl_tabs;
      // Only one child is required. If tl_tabs is absent, id still holds it and the message below
      // names tl_tabs.
      TabLayout tlTabs = rootView.findViewById(id);
      if (tlTabs == null) {
        break missingId;
      }

      return new ViewDefaultChildTabsBinding((LinearLayout) rootView, tlTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
