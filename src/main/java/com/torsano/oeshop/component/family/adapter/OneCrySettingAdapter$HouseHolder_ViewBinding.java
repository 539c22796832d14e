/*
 * Fills the house name text, arrow image and split line fields of an
 * OneCrySettingAdapter.HouseHolder from a row view and clears them on unbind. The holder's
 * rootView is not touched here, because the holder constructor sets it; unbind may run only once.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class OneCrySettingAdapter$HouseHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes any repeated unbind call throw.
   */
  private OneCrySettingAdapter.HouseHolder target;

  public OneCrySettingAdapter$HouseHolder_ViewBinding(OneCrySettingAdapter.HouseHolder target, View source) {
    this.target = target;

    target.mTvHouseName = Utils.findRequiredViewAsType(source, R.id.tv_house_name, "field 'mTvHouseName'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_item_split_line, "field 'mVLine'");
  }

  @Override
  public void unbind() {
    OneCrySettingAdapter.HouseHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHouseName = null;
    target.mIvArrow = null;
    target.mVLine = null;
  }
}
