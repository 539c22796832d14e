/*
 * Turns the activity_monitor layout into a typed holder. inflate builds the view tree and hands
 * its root to bind. bind looks up the one required child by ID and either returns a binding or
 * throws a NullPointerException naming the missing ID. The root LinearLayout is exposed twice,
 * through getRoot() and as llMonitor.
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

public final class ActivityMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking it up, so this view
   * can never be the one reported missing.
   */
  @NonNull
  public final LinearLayout llMonitor;

  @NonNull
  public final PullRefreshListView prlvMonitor;

  private ActivityMonitorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMonitor,
      @NonNull PullRefreshListView prlvMonitor) {
    this.rootView = rootView;
    this.llMonitor = llMonitor;
    this.prlvMonitor = prlvMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // adding the view. The addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBinding bind(@NonNull View rootView) {
    LinearLayout llMonitor = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.prlv_monitor;
      PullRefreshListView prlvMonitor = rootView.findViewById(id);
      if (prlvMonitor == null) {
        break missingId;
      }

      return new ActivityMonitorBinding((LinearLayout) rootView, llMonitor, prlvMonitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
