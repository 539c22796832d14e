/*
 * Fills the name text and split line fields of an OneCrySettingAdapter.UserHolder from a row view
 * and clears them on unbind. One holder class serves both user and child rows, so both row kinds
 * rely on this binding.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class OneCrySettingAdapter$UserHolder_ViewBinding implements Unbinder {
  private OneCrySettingAdapter.UserHolder target;

  public OneCrySettingAdapter$UserHolder_ViewBinding(OneCrySettingAdapter.UserHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_item_split_line, "field 'mVLine'");
  }

  @Override
  public void unbind() {
    OneCrySettingAdapter.UserHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mVLine = null;
  }
}
