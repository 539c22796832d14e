/*
 * Binds the single pull-to-refresh list of PersonalDetailActivity from the root view and clears it
 * on unbind. Binding throws if the id is missing or the view has another type, and a second unbind
 * throws because target is already null.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  private PersonalDetailActivity target;

  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target, View source) {
    this.target = target;

    target.mPrlvList = Utils.findRequiredViewAsType(source, R.id.prlv_info_list, "field 'mPrlvList'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    PersonalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvList = null;
  }
}
