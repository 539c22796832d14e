/*
 * Collects typed references to the views of the activity_tab_order layout: the root LinearLayout,
 * two ImageViews, two FrameLayouts, a TextView and a RelativeLayout. inflate creates the tree and
 * hands it to bind. bind checks each child in a fixed order and returns a holder only when all six
 * lookups succeed. The root LinearLayout is exposed twice, through getRoot and as
 * activityTabOrder, because activityTabOrder is the root itself rather than a looked-up child.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityTabOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root, not through findViewById, so it
   * cannot be reported as missing.
   */
  @NonNull
  public final LinearLayout activityTabOrder;

  @NonNull
  public final ImageView tabOrderBack;

  @NonNull
  public final FrameLayout tabOrderBackgound;

  @NonNull
  public final ImageView tabOrderCart;

  @NonNull
  public final FrameLayout tabOrderContainer;

  @NonNull
  public final TextView tabOrderTitle;

  @NonNull
  public final RelativeLayout titleBar;

  private ActivityTabOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityTabOrder, @NonNull ImageView tabOrderBack,
      @NonNull FrameLayout tabOrderBackgound, @NonNull ImageView tabOrderCart,
      @NonNull FrameLayout tabOrderContainer, @NonNull TextView tabOrderTitle,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.activityTabOrder = activityTabOrder;
    this.tabOrderBack = tabOrderBack;
    this.tabOrderBackgound = tabOrderBackgound;
    this.tabOrderCart = tabOrderCart;
    this.tabOrderContainer = tabOrderContainer;
    this.tabOrderTitle = tabOrderTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tab_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Taken from the root directly, so it needs no null check and is not part of the missing-ID
      // search; a root that is not a LinearLayout throws ClassCastException here before any lookup
      // runs.
      LinearLayout activityTabOrder = (LinearLayout) rootView;

      // Lookups run top to bottom, so if both tab_order_cart and title_bar are absent the
      // exception names tab_order_cart, the earlier one.
      id = R.id.tab_order_back;
      ImageView tabOrderBack = rootView.findViewById(id);
      if (tabOrderBack == null) {
        break missingId;
      }

      id = R.id.tab_order_backgound;
      FrameLayout tabOrderBackgound = rootView.findViewById(id);
      if (tabOrderBackgound == null) {
        break missingId;
      }

      id = R.id.tab_order_cart;
      ImageView tabOrderCart = rootView.findViewById(id);
      if (tabOrderCart == null) {
        break missingId;
      }

      id = R.id.tab_order_container;
      FrameLayout tabOrderContainer = rootView.findViewById(id);
      if (tabOrderContainer == null) {
        break missingId;
      }

      id = R.id.tab_order_title;
      TextView tabOrderTitle = rootView.findViewById(id);
      if (tabOrderTitle == null) {
        break missingId;
      }

      // title_bar is the last check; reaching the return below means every one of the six lookups
      // found its view.
      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTabOrderBinding((LinearLayout) rootView, activityTabOrder, tabOrderBack,
          tabOrderBackgound, tabOrderCart, tabOrderContainer, tabOrderTitle, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
