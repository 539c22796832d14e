/*
 * Binds the activity_evaluate_list layout, whose only required child is a PullRefreshListView
 * under a LinearLayout root. inflate creates the tree, and bind finds the list by ID or throws an
 * exception that names the missing ID.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityEvaluateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's PullRefreshListView, so the view with this ID must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final PullRefreshListView prlvListEvaluate;

  private ActivityEvaluateListBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshListView prlvListEvaluate) {
    this.rootView = rootView;
    this.prlvListEvaluate = prlvListEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created without a container's LayoutParams and
    // left detached for the caller to place, for example via setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.prlvListEvaluate;
      PullRefreshListView prlvListEvaluate = rootView.findViewById(id);
      if (prlvListEvaluate == null) {
        break missingId;
      }

      return new ActivityEvaluateListBinding((LinearLayout) rootView, prlvListEvaluate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
