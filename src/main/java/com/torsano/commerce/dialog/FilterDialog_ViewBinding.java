/*
 * Connects FilterDialog's view fields to an inflated layout and clears them again. The constructor
 * looks up each id in the source view and casts it to the field's type. unbind drops the target
 * and nulls every field, and it may run only once.
 */
package com.torsano.commerce.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mLvSelections = Utils.findRequiredViewAsType(source, R.id.lv_selections, "field 'mLvSelections'", ListView.class);
    target.mLvGroup = Utils.findRequiredViewAsType(source, R.id.lv_group, "field 'mLvGroup'", ListView.class);
    target.mGvSelections = Utils.findRequiredViewAsType(source, R.id.gv_selections, "field 'mGvSelections'", GridView.class);
    target.mTvRestBtn = Utils.findRequiredViewAsType(source, R.id.tv_rest_btn, "field 'mTvRestBtn'", TextView.class);
    target.mTvFilterOk = Utils.findRequiredViewAsType(source, R.id.tv_filter_ok, "field 'mTvFilterOk'", TextView.class);
    target.mRlMuliteContainer = Utils.findRequiredViewAsType(source, R.id.rl_mulite_container, "field 'mRlMuliteContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilterDialog target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvSelections = null;
    target.mLvGroup = null;
    target.mGvSelections = null;
    target.mTvRestBtn = null;
    target.mTvFilterOk = null;
    target.mRlMuliteContainer = null;
  }
}
