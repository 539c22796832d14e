/*
 * Butter Knife binding for AuthAccountsActivity: the constructor finds the required
 * prlv_select_list view, checks it is a PullRefreshListView and stores it in mPrlvAccounts, and
 * unbind clears that field.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class AuthAccountsActivity_ViewBinding implements Unbinder {
  private AuthAccountsActivity target;

  public AuthAccountsActivity_ViewBinding(AuthAccountsActivity target, View source) {
    this.target = target;

    target.mPrlvAccounts = Utils.findRequiredViewAsType(source, R.id.prlv_select_list, "field 'mPrlvAccounts'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    AuthAccountsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvAccounts = null;
  }
}
