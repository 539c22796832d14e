/*
 * Binds the activity's mPrrvList field to the required prrv_list view found in the given root view
 * and nulls it on unbind; the target reference is cleared then, so a second unbind throws
 * IllegalStateException.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class TalkbackSettingActivity_ViewBinding implements Unbinder {
  private TalkbackSettingActivity target;

  public TalkbackSettingActivity_ViewBinding(TalkbackSettingActivity target, View source) {
    this.target = target;

    target.mPrrvList = Utils.findRequiredViewAsType(source, R.id.prrv_list, "field 'mPrrvList'", PullRefreshRecyclerView.class);
  }

  @Override
  public void unbind() {
    TalkbackSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvList = null;
  }
}
