/*
 * Binds the item_monitor layout by finding five children under a LinearLayout root, one of them a
 * CustomGridView, and storing them in final fields. Callers inflate a new hierarchy or pass an
 * existing one to bind. Either path ends in the same null checks, so a missing child always
 * surfaces as a NullPointerException with its resource name instead of a null field.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.oeshop.R;

public final class ItemMonitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomGridView gvMonitor;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llMonitorUnit;

  @NonNull
  public final TextView tvUnitName;

  @NonNull
  public final View viewLine;

  private ItemMonitorBinding(@NonNull LinearLayout rootView, @NonNull CustomGridView gvMonitor,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llMonitorUnit,
      @NonNull TextView tvUnitName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.gvMonitor = gvMonitor;
    this.ivArrow = ivArrow;
    this.llMonitorUnit = llMonitorUnit;
    this.tvUnitName = tvUnitName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The optional addView that follows
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the
    // shared error path needs no per-view branch.
    missingId: {
      id = R.id.gv_monitor;
      // The inferred generic type makes findViewById return the view as CustomGridView. If the
      // layout declares a different class under gv_monitor, that mismatch surfaces as a
      // ClassCastException.
      CustomGridView gvMonitor = rootView.findViewById(id);
      if (gvMonitor == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_monitor_unit;
      LinearLayout llMonitorUnit = rootView.findViewById(id);
      if (llMonitorUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = rootView.findViewById(id);
      if (tvUnitName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Casting the root demands that the layout's top element be a LinearLayout.
      return new ItemMonitorBinding((LinearLayout) rootView, gvMonitor, ivArrow, llMonitorUnit,
          tvUnitName, viewLine);
    }
    // If ll_monitor_unit were absent while gv_monitor and iv_arrow were present, the name of
    // ll_monitor_unit would be reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
