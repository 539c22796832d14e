/*
 * Binds CommentListActivity's list field from the given view, failing if the view with that id is
 * missing or of another type, and clears it on unbind; a second unbind throws because the target
 * is nulled the first time.
 */
package com.torsano.commerce.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.commerce.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.mLvSComment = Utils.findRequiredViewAsType(source, R.id.lv_surroundcommentlist_comment, "field 'mLvSComment'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSComment = null;
  }
}
