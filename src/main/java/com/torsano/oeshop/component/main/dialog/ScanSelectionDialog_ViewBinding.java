/*
 * Connects ScanSelectionDialog's two header views to its onViewClicked method, and removes that
 * connection again on unbind. The constructor looks up both views in the inflated layout and gives
 * each a debouncing click listener that forwards the view. unbind clears the target and both
 * listeners, and it may run only once.
 */
package com.torsano.oeshop.component.main.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ScanSelectionDialog_ViewBinding implements Unbinder {
  private ScanSelectionDialog target;

  private View scanHeaderView;

  private View payCodeHeaderView;

  public ScanSelectionDialog_ViewBinding(final ScanSelectionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string becomes
    // part of that error message.
    view = Utils.findRequiredView(source, R.id.tv_scan_header, "method 'onViewClicked'");
    scanHeaderView = view;
    // DebouncingOnClickListener ignores a second click that arrives immediately after one it has
    // just handled, so a double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payCode_header, "method 'onViewClicked'");
    payCodeHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the views' references back to the dialog.
    scanHeaderView.setOnClickListener(null);
    scanHeaderView = null;
    payCodeHeaderView.setOnClickListener(null);
    payCodeHeaderView = null;
  }
}
