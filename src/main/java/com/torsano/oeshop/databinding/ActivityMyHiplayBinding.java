/*
 * Binds the activity_my_hiplay layout, a LinearLayout holding a TabLayout and a ViewPager, to
 * typed fields. inflate creates the tree and always defers to bind. bind finds the tab strip first
 * and then the pager, and returns a holder only when both exist. Connecting the tabs to the pager
 * is left to the caller, which reads both fields from the returned instance.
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

public final class ActivityMyHiplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayou;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyHiplayBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayou,
      @NonNull ViewPager viewPager) {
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
  public static ActivityMyHiplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHiplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens afterwards, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_hiplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHiplayBinding bind(@NonNull View rootView) {
    // Leaves missingId with id set to the first required view that is absent.
    int id;
    // The lookup order decides which ID is reported: with both views absent, the message names
    // tablayou, because that lookup breaks first.
    missingId: {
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

      // This cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityMyHiplayBinding((LinearLayout) rootView, tablayou, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
