/*
 * ButterKnife binding for SearchRedListActivity: the constructor looks up the required views,
 * fills the activity's fields, and sends clicks on the search and cancel views through debouncing
 * listeners to onViewClicked. unbind clears those fields and listeners and can run only once.
 */
package com.torsano.commerce.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;

public class SearchRedListActivity_ViewBinding implements Unbinder {
  private SearchRedListActivity target;

  private View searchView;

  private View cancelView;

  public SearchRedListActivity_ViewBinding(final SearchRedListActivity target, View source) {
    this.target = target;

    View view;
    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.rv_show_list, "field 'mPrrvDetail'", PullRefreshRecyclerView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // tv_search is both a bound field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cancel only has a click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchRedListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvDetail = null;
    target.mRlContent = null;
    target.mTvSearch = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
