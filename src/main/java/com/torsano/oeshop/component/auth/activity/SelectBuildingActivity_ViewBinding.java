/*
 * Connects the activity's three bound view fields to views found by id in the source view, and
 * clears them again on unbind. findRequiredViewAsType fails if a view is missing or of another
 * type.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class SelectBuildingActivity_ViewBinding implements Unbinder {
  private SelectBuildingActivity target;

  public SelectBuildingActivity_ViewBinding(SelectBuildingActivity target, View source) {
    this.target = target;

    target.mPrlvSelectList = Utils.findRequiredViewAsType(source, R.id.prlv_select_list, "field 'mPrlvSelectList'", PullRefreshListView.class);
    target.mTxtSearchKey = Utils.findRequiredViewAsType(source, R.id.txtSearchKey, "field 'mTxtSearchKey'", EditText.class);
    target.mLvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    SelectBuildingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws above. The nulled fields make the
    // activity's response handlers return early.
    this.target = null;

    target.mPrlvSelectList = null;
    target.mTxtSearchKey = null;
    target.mLvSearchResult = null;
  }
}
