/*
 * Looks up the required pull-refresh list view with id lv_houses in the source view and stores it
 * in the activity's mLvHouses field. unbind nulls that field and drops the target, and a second
 * unbind throws IllegalStateException.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class AuthHousesActivity_ViewBinding implements Unbinder {
  private AuthHousesActivity target;

  public AuthHousesActivity_ViewBinding(AuthHousesActivity target, View source) {
    this.target = target;

    target.mLvHouses = Utils.findRequiredViewAsType(source, R.id.lv_houses, "field 'mLvHouses'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    AuthHousesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvHouses = null;
  }
}
