/*
 * Binds the phone first-call config layout, exposing its PullRefreshRecyclerView under a
 * FrameLayout root. The inflate overloads inflate the layout and hand the root to bind. bind finds
 * the single required child and either returns a binding or throws a NullPointerException that
 * names the missing id.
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

public final class ActivityPhoneFirstCallConfigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullRefreshRecyclerView prrvList;

  private ActivityPhoneFirstCallConfigBinding(@NonNull FrameLayout rootView,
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
  public static ActivityPhoneFirstCallConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no parent-derived layout params, and the caller
    // is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneFirstCallConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses parent for layout params. Attaching is
    // done by addView below, so the root view, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_phone_first_call_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneFirstCallConfigBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup means a break leaves the missing view's id ready for the error
    // message below.
    missingId: {
      id = R.id.prrv_list;
      PullRefreshRecyclerView prrvList = (PullRefreshRecyclerView) rootView.findViewById(id);
      if (prrvList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a root of the wrong type
      // surfaces here as ClassCastException.
      return new ActivityPhoneFirstCallConfigBinding((FrameLayout) rootView, prrvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
