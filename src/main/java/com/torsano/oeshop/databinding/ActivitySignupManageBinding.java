/*
 * Binds R.layout.activity_signup_manage, a LinearLayout root holding a material TabLayout and a
 * ViewPager, both required. inflate routes to bind, which resolves tablayou and then viewPager and
 * throws NullPointerException naming the first one not found. The binding only stores the two
 * views; it does not connect the tabs to the pager, so any such link must be made by callers.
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

public final class ActivitySignupManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayou;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySignupManageBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayou, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tablayou = tablayou;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signup_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupManageBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // This lookup runs first, so if both views are missing the error names tablayou.
      id = R.id.tablayou;
      TabLayout tablayou = rootView.findViewById(id);
      if (tablayou == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivitySignupManageBinding((LinearLayout) rootView, tablayou, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
