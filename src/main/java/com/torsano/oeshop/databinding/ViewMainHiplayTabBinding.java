/*
 * Wraps view_main_hiplay_tab, a LinearLayout row with a tab layout and a strategy text view.
 * inflate builds the tree and defers to bind. bind finds tl_tabs and then tv_strategy, and throws
 * a NullPointerException naming whichever is missing first. A binding is returned only when both
 * lookups succeed.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;

public final class ViewMainHiplayTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final TextView tvStrategy;

  private ViewMainHiplayTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTabs,
      @NonNull TextView tvStrategy) {
    this.rootView = rootView;
    this.tlTabs = tlTabs;
    this.tvStrategy = tvStrategy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHiplayTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainHiplayTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done afterwards by addView, so the view returned here is the inflated
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.view_main_hiplay_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainHiplayTabBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.tl_tabs;
      TabLayout tlTabs = rootView.findViewById(id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.tv_strategy;
      TextView tvStrategy = rootView.findViewById(id);
      if (tvStrategy == null) {
        break missingId;
      }

      // rootView must be the LinearLayout at the top of this layout, or the cast fails with
      // ClassCastException.
      return new ViewMainHiplayTabBinding((LinearLayout) rootView, tlTabs, tvStrategy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
