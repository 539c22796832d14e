/*
 * Binds the fragment's required list view from the inflated layout on construction, and clears
 * that reference when unbind is called.
 */
package com.torsano.oeshop.component.family.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class TalkbackSettingFragment_ViewBinding implements Unbinder {
  private TalkbackSettingFragment target;

  public TalkbackSettingFragment_ViewBinding(TalkbackSettingFragment target, View source) {
    this.target = target;

    target.mPrrvList = Utils.findRequiredViewAsType(source, R.id.prrv_list, "field 'mPrrvList'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    TalkbackSettingFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvList = null;
  }
}
