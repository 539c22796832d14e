/*
 * Binds the headline fragment's pull-refresh list from the layout and clears it on unbind. A
 * second unbind throws, and the fragment's response handlers check the nulled field before
 * touching the list.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class HotNewsFragment_ViewBinding implements Unbinder {
  private HotNewsFragment target;

  public HotNewsFragment_ViewBinding(HotNewsFragment target, View source) {
    this.target = target;

    target.mPrLv = Utils.findRequiredViewAsType(source, R.id.prLv_hot_news_list, "field 'mPrLv'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    HotNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrLv = null;
  }
}
