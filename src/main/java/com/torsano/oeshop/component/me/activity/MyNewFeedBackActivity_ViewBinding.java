/*
 * Binds MyNewFeedBackActivity's feedback list from the given root view and fails if the id is
 * missing or is not a PullRefreshListView. unbind clears that field and nulls the target, so
 * calling unbind a second time throws IllegalStateException.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class MyNewFeedBackActivity_ViewBinding implements Unbinder {
  private MyNewFeedBackActivity target;

  public MyNewFeedBackActivity_ViewBinding(MyNewFeedBackActivity target, View source) {
    this.target = target;

    target.mMyfeedbackList = Utils.findRequiredViewAsType(source, R.id.pr_my_feedback, "field 'mMyfeedbackList'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    MyNewFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyfeedbackList = null;
  }
}
