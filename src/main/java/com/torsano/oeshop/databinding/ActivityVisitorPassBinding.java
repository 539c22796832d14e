/*
 * Binds the activity_visitor_pass layout: a LinearLayout root holding a search row, a
 * PullRefreshListView, a warning TextView and one untyped view. inflate creates the tree and hands
 * it to bind, which finds the four children in order and throws with the first absent id.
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

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public final class ActivityVisitorPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVisitorSearch;

  @NonNull
  public final PullRefreshListView prlvListVisitor;

  @NonNull
  public final TextView tvWarn;

  /**
   * Declared as plain View, so any widget with the view_visitor id satisfies the lookup and no
   * cast can fail for it.
   */
  @NonNull
  public final View viewVisitor;

  private ActivityVisitorPassBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVisitorSearch, @NonNull PullRefreshListView prlvListVisitor,
      @NonNull TextView tvWarn, @NonNull View viewVisitor) {
    this.rootView = rootView;
    this.llVisitorSearch = llVisitorSearch;
    this.prlvListVisitor = prlvListVisitor;
    this.tvWarn = tvWarn;
    this.viewVisitor = viewVisitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching happens afterwards through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visitor_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorPassBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_visitor_search;
      LinearLayout llVisitorSearch = rootView.findViewById(id);
      if (llVisitorSearch == null) {
        break missingId;
      }

      // Lookup order is ll_visitor_search, prlvListVisitor, tvWarn, view_visitor. A tree lacking
      // both tvWarn and view_visitor is reported as missing tvWarn.
      id = R.id.prlvListVisitor;
      PullRefreshListView prlvListVisitor = rootView.findViewById(id);
      if (prlvListVisitor == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.view_visitor;
      View viewVisitor = rootView.findViewById(id);
      if (viewVisitor == null) {
        break missingId;
      }

      // Reached only after all four lookups return views. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ActivityVisitorPassBinding((LinearLayout) rootView, llVisitorSearch, prlvListVisitor,
          tvWarn, viewVisitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
