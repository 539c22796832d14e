/*
 * Binds the person activity show layout, exposing its PullRefreshRecyclerView as a typed field
 * beside the LinearLayout root. The inflate overloads inflate the layout and pass the root to
 * bind, which performs the single child lookup and stops with an exception if that child is
 * absent.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class ActivityPersonActivityShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView prrvShows;

  private ActivityPersonActivityShowBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshRecyclerView prrvShows) {
    this.rootView = rootView;
    this.prrvShows = prrvShows;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent-derived layout params, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonActivityShowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the constructor call and fall through to the
    // shared error path, with id still set to the missing view.
    missingId: {
      id = R.id.prrv_shows;
      PullRefreshRecyclerView prrvShows = (PullRefreshRecyclerView) rootView.findViewById(id);
      if (prrvShows == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when the child
      // was found.
      return new ActivityPersonActivityShowBinding((LinearLayout) rootView, prrvShows);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
