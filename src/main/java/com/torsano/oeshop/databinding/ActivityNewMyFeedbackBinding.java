/*
 * Wraps the activity_new_my_feedback layout so callers reach its RelativeLayout root and its
 * single PullRefreshListView through a typed field instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which finds the list by ID and throws with
 * the resource name if it is absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityNewMyFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullRefreshListView prMyFeedback;

  private ActivityNewMyFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull PullRefreshListView prMyFeedback) {
    this.rootView = rootView;
    this.prMyFeedback = prMyFeedback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMyFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMyFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the check below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMyFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.pr_my_feedback;
      PullRefreshListView prMyFeedback = rootView.findViewById(id);
      if (prMyFeedback == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, so a root of any other type
      // throws ClassCastException here.
      return new ActivityNewMyFeedbackBinding((RelativeLayout) rootView, prMyFeedback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
