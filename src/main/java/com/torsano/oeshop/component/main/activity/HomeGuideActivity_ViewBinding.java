/*
 * Fills HomeGuideActivity's three view fields by id from the source view and nulls them again in
 * unbind. The lookup fails with the quoted field description if an id is missing or belongs to a
 * view of another type.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.cwidget.widget.CustomLoadingView;
import com.torsano.oeshop.R;

public class HomeGuideActivity_ViewBinding implements Unbinder {
  private HomeGuideActivity target;

  public HomeGuideActivity_ViewBinding(HomeGuideActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.pullRefreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_recycler_view, "field 'pullRefreshRecyclerView'", PullRefreshRecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", CustomLoadingView.class);
  }

  @Override
  public void unbind() {
    HomeGuideActivity target = this.target;
    // target is cleared before the fields are nulled, so calling unbind twice throws
    // IllegalStateException rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.pullRefreshRecyclerView = null;
    target.loadingView = null;
  }
}
