/*
 * Fills the hint text field of an OneCrySettingAdapter.LabelHolder from its row view and clears it
 * on unbind. It looks up tv_one_cry_setting_page_hint, not the tv_page_hint id that the other
 * adapter's hint row uses.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class OneCrySettingAdapter$LabelHolder_ViewBinding implements Unbinder {
  private OneCrySettingAdapter.LabelHolder target;

  public OneCrySettingAdapter$LabelHolder_ViewBinding(OneCrySettingAdapter.LabelHolder target, View source) {
    this.target = target;

    target.mTvPageHint = Utils.findRequiredViewAsType(source, R.id.tv_one_cry_setting_page_hint, "field 'mTvPageHint'", TextView.class);
  }

  @Override
  public void unbind() {
    OneCrySettingAdapter.LabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPageHint = null;
  }
}
