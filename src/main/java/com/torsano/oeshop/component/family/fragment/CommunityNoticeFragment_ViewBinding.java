/*
 * Binds the view with id pr_news_list to CommunityNoticeFragment's mPrlvList, and
 * findRequiredViewAsType throws if that view is missing or of another type. unbind clears the
 * field, and a second call throws IllegalStateException.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class CommunityNoticeFragment_ViewBinding implements Unbinder {
  private CommunityNoticeFragment target;

  public CommunityNoticeFragment_ViewBinding(CommunityNoticeFragment target, View source) {
    this.target = target;

    target.mPrlvList = Utils.findRequiredViewAsType(source, R.id.pr_news_list, "field 'mPrlvList'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    CommunityNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvList = null;
  }
}
