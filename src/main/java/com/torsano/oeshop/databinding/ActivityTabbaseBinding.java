/*
 * Binds the activity_tabbase layout, a LinearLayout root holding a LinearLayout named
 * llTabContainer and a ViewPager named vpTabContent. Inflating through either overload or calling
 * bind on an existing tree yields the same holder, built only after both children are found by ID.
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

public final class ActivityTabbaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final ViewPager vpTabContent;

  private ActivityTabbaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTabContainer, @NonNull ViewPager vpTabContent) {
    this.rootView = rootView;
    this.llTabContainer = llTabContainer;
    this.vpTabContent = vpTabContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; adding it to parent is a
    // separate step that runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tabbase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbaseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = rootView.findViewById(id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.vp_tab_content;
      ViewPager vpTabContent = rootView.findViewById(id);
      if (vpTabContent == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed, so a holder never carries a null
      // child; the cast expects the root to be a LinearLayout.
      return new ActivityTabbaseBinding((LinearLayout) rootView, llTabContainer, vpTabContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
