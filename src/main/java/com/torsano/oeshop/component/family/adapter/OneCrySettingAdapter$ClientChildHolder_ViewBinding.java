/*
 * Fills the name text, toggle button and split line fields of an
 * OneCrySettingAdapter.ClientChildHolder from a row view and clears them on unbind. Each lookup
 * throws if its id is missing from source, and the text and toggle lookups also throw on the wrong
 * class.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class OneCrySettingAdapter$ClientChildHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private OneCrySettingAdapter.ClientChildHolder target;

  public OneCrySettingAdapter$ClientChildHolder_ViewBinding(OneCrySettingAdapter.ClientChildHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIbToggle = Utils.findRequiredViewAsType(source, R.id.ib_toggle, "field 'mIbToggle'", ImageButton.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_item_split_line, "field 'mVLine'");
  }

  @Override
  public void unbind() {
    OneCrySettingAdapter.ClientChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIbToggle = null;
    target.mVLine = null;
  }
}
