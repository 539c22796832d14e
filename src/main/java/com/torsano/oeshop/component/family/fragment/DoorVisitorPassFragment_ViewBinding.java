/*
 * Binds DoorVisitorPassFragment's pull-refresh list, warning text, search row and divider view
 * from the inflated layout, and routes search-row clicks to onViewClicked. unbind nulls those
 * fields, detaches the click listener and forgets the target, so any later unbind throws.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class DoorVisitorPassFragment_ViewBinding implements Unbinder {
  private DoorVisitorPassFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View visitorSearchView;

  public DoorVisitorPassFragment_ViewBinding(final DoorVisitorPassFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type.
    target.mPrlvList = Utils.findRequiredViewAsType(source, R.id.prlvListVisitor, "field 'mPrlvList'", PullRefreshListView.class);
    target.mTvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'mTvWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_visitor_search, "field 'llVisitorSearch' and method 'onViewClicked'");
    target.llVisitorSearch = Utils.castView(view, R.id.ll_visitor_search, "field 'llVisitorSearch'", LinearLayout.class);
    visitorSearchView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap opens the search screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Bound as a plain View without a cast, because the fragment only toggles its visibility.
    target.viewVisitor = Utils.findRequiredView(source, R.id.view_visitor, "field 'viewVisitor'");
  }

  @Override
  public void unbind() {
    DoorVisitorPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPrlvList = null;
    target.mTvWarn = null;
    target.llVisitorSearch = null;
    target.viewVisitor = null;

    // Detaching the listener releases the anonymous class's reference to the fragment.
    visitorSearchView.setOnClickListener(null);
    visitorSearchView = null;

    this.target = null;
  }
}
