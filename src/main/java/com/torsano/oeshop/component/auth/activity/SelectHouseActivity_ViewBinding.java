/*
 * Binds the three views SelectHouseActivity uses: the constructor finds the main list, search box
 * and search-result list by id in the source view and assigns them to the target's fields, failing
 * when one is missing or has the wrong type. unbind nulls those fields, which is why the
 * activity's response handlers check for null views.
 */
package com.torsano.oeshop.component.auth.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class SelectHouseActivity_ViewBinding implements Unbinder {
  private SelectHouseActivity target;

  public SelectHouseActivity_ViewBinding(SelectHouseActivity target, View source) {
    this.target = target;

    target.mPrlvSelectList = Utils.findRequiredViewAsType(source, R.id.prlv_select_list, "field 'mPrlvSelectList'", PullRefreshListView.class);
    target.mTxtSearchKey = Utils.findRequiredViewAsType(source, R.id.txtSearchKey, "field 'mTxtSearchKey'", EditText.class);
    target.mLvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", PullRefreshListView.class);
  }

  @Override
  public void unbind() {
    SelectHouseActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvSelectList = null;
    target.mTxtSearchKey = null;
    target.mLvSearchResult = null;
  }
}
