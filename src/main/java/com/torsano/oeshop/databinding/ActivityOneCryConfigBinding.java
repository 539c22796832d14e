/*
 * Binds the activity_one_cry_config layout, exposing its FrameLayout root and the
 * PullRefreshRecyclerView found under it. Either inflate overload inflates the layout and passes
 * the view to bind; bind is also the entry point for a view that already exists. If prrv_list is
 * absent, bind throws with that resource name rather than returning a partial binding.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public final class ActivityOneCryConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView prrvList;

  private ActivityOneCryConfigBinding(@NonNull FrameLayout rootView,
      @NonNull PullRefreshRecyclerView prrvList) {
    this.rootView = rootView;
    this.prrvList = prrvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneCryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneCryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the same result as
    // attaching directly, but keeps the inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.activity_one_cry_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneCryConfigBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.prrv_list;
      PullRefreshRecyclerView prrvList = rootView.findViewById(id);
      if (prrvList == null) {
        break missingId;
      }

      // Only a FrameLayout root passes this cast; other root types throw ClassCastException.
      return new ActivityOneCryConfigBinding((FrameLayout) rootView, prrvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
