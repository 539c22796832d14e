/*
 * Binds DoorNetOpenFragment's search row and routes clicks on it to onViewClicked. unbind clears
 * the field, detaches the listener and forgets the target, so a second unbind throws.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class DoorNetOpenFragment_ViewBinding implements Unbinder {
  private DoorNetOpenFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view later.
   */
  private View visitorSearchView;

  public DoorNetOpenFragment_ViewBinding(final DoorNetOpenFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_visitor_search, "field 'llVisitorSearch' and method 'onViewClicked'");
    target.llVisitorSearch = Utils.castView(view, R.id.ll_visitor_search, "field 'llVisitorSearch'", LinearLayout.class);
    visitorSearchView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoorNetOpenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llVisitorSearch = null;

    // Removing the listener stops the view from keeping a reference to the fragment through the
    // anonymous class.
    visitorSearchView.setOnClickListener(null);
    visitorSearchView = null;

    this.target = null;
  }
}
