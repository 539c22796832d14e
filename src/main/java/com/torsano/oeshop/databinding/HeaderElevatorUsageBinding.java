/*
 * Wraps the header_elevator_usage layout, whose LinearLayout root has no bound children, so the
 * binding holds just that root; inflate builds the view and hands it to bind, and getRoot returns
 * it.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class HeaderElevatorUsageBinding implements ViewBinding {
  private final LinearLayout rootView;

  private HeaderElevatorUsageBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderElevatorUsageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderElevatorUsageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent;
    // attaching is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_elevator_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderElevatorUsageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderElevatorUsageBinding((LinearLayout) rootView);
  }
}
