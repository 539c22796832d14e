/*
 * Binds the plate layout under a RelativeLayout root, exposing a FrameLayout content area and a
 * PullRefreshListView. The inflate overloads inflate the layout and hand the root to bind. bind
 * finds both children in order and either builds the binding or throws a NullPointerException
 * naming the first one it could not find.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PullRefreshListView prCarPlate;

  private ActivityPlateBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull PullRefreshListView prCarPlate) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.prCarPlate = prCarPlate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; the addView below performs the attach so that bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlateBinding bind(@NonNull View rootView) {
    int id;
    // fl_content is checked before pr_car_plate, so if both are absent the message names
    // fl_content.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.pr_car_plate;
      PullRefreshListView prCarPlate = (PullRefreshListView) rootView.findViewById(id);
      if (prCarPlate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed, so a mismatched root
      // type appears as ClassCastException here.
      return new ActivityPlateBinding((RelativeLayout) rootView, flContent, prCarPlate);
    }
    // The id left by the failed lookup becomes a name such as <package>:id/pr_car_plate through
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
