/*
 * Binds the activity's pull-refresh list from the inflated view into mLvSComment, failing at bind
 * time if the id is missing or the view is of another type. unbind clears that field and the held
 * activity. A second unbind throws IllegalStateException.
 */
package com.torsano.oeshop.component.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.mLvSComment = Utils.findRequiredViewAsType(source, R.id.lv_surroundcommentlist_comment, "field 'mLvSComment'", PullRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSComment = null;
  }
}
