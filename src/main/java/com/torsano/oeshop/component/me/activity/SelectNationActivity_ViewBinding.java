/*
 * Connects SelectNationActivity's search field and its two list views to the fields by id. unbind
 * clears the same three fields. The class binds no click handlers, because the activity attaches
 * its listeners itself.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SelectNationActivity_ViewBinding implements Unbinder {
  private SelectNationActivity target;

  public SelectNationActivity_ViewBinding(SelectNationActivity target, View source) {
    this.target = target;

    target.mTxtSearchKey = Utils.findRequiredViewAsType(source, R.id.txtSearchKey, "field 'mTxtSearchKey'", EditText.class);
    target.mLvSelectList = Utils.findRequiredViewAsType(source, R.id.lv_select_list, "field 'mLvSelectList'", ListView.class);
    target.mLvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'mLvSearchResult'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectNationActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSearchKey = null;
    target.mLvSelectList = null;
    target.mLvSearchResult = null;
  }
}
