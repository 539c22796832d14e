/*
 * Binds the activity_elevator_control layout. inflate creates the view tree, and bind checks for
 * the tab strip and the pager by ID before wrapping them with the root in one object whose fields
 * the caller reads directly.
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

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;

public final class ActivityElevatorControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flFragmentContainer;

  @NonNull
  public final TabLayout tlTabs;

  @NonNull
  public final ViewPager vpPagers;

  private ActivityElevatorControlBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flFragmentContainer, @NonNull TabLayout tlTabs,
      @NonNull ViewPager vpPagers) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.tlTabs = tlTabs;
    this.vpPagers = vpPagers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elevator_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorControlBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break below happens after id was assigned, which lets the code after the block use id
    // to name the missing view. For example, a layout without vp_pagers reports vp_pagers once
    // tl_tabs has been found.
    missingId: {
      // flFragmentContainer is not looked up; it is the root view itself cast to LinearLayout, so
      // this field and getRoot() return the same object.
      LinearLayout flFragmentContainer = (LinearLayout) rootView;

      id = R.id.tl_tabs;
      TabLayout tlTabs = rootView.findViewById(id);
      if (tlTabs == null) {
        break missingId;
      }

      id = R.id.vp_pagers;
      ViewPager vpPagers = rootView.findViewById(id);
      if (vpPagers == null) {
        break missingId;
      }

      return new ActivityElevatorControlBinding((LinearLayout) rootView, flFragmentContainer,
          tlTabs, vpPagers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
