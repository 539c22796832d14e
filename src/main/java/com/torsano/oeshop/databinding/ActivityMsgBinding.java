/*
 * Binds the activity_msg layout: a RelativeLayout root holding a FrameLayout and a
 * PullRefreshListView, both found by ID in bind. inflate only builds the tree and defers to bind,
 * which returns the binding or throws a NullPointerException naming the first ID it could not
 * find.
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

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final PullRefreshListView prCarPlate;

  private ActivityMsgBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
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
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    // A true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the throw below, skipping the return, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // Reached only when fl_content was found. If both views are absent, only fl_content is
      // reported.
      id = R.id.pr_car_plate;
      PullRefreshListView prCarPlate = rootView.findViewById(id);
      if (prCarPlate == null) {
        break missingId;
      }

      return new ActivityMsgBinding((RelativeLayout) rootView, flContent, prCarPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
