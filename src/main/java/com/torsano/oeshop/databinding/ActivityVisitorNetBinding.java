/*
 * Binds the activity_visitor_net layout, exposing its RelativeLayout root and the single
 * LinearLayout found under ll_visitor_search. inflate creates the tree and delegates to bind,
 * which also works on a tree inflated elsewhere.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityVisitorNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llVisitorSearch;

  private ActivityVisitorNetBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llVisitorSearch) {
    this.rootView = rootView;
    this.llVisitorSearch = llVisitorSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitorNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the parent must be non-null, since addView is called on it
    // directly. With false the root is only returned.
    View root = inflater.inflate(R.layout.activity_visitor_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitorNetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ll_visitor_search;
      LinearLayout llVisitorSearch = rootView.findViewById(id);
      if (llVisitorSearch == null) {
        break missingId;
      }

      // The visitor pass binding uses the same id name, but each binding searches only its own
      // root, so the two never interfere. The root here must be a RelativeLayout or the cast
      // throws.
      return new ActivityVisitorNetBinding((RelativeLayout) rootView, llVisitorSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
