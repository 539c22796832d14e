/*
 * Fills the hint text field of an OneCryConfigAdapter.LabelHolder from its row view and clears it
 * on unbind. The lookup throws if tv_page_hint is missing or not a TextView, and a second unbind
 * throws IllegalStateException because target is already null.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class OneCryConfigAdapter$LabelHolder_ViewBinding implements Unbinder {
  private OneCryConfigAdapter.LabelHolder target;

  public OneCryConfigAdapter$LabelHolder_ViewBinding(OneCryConfigAdapter.LabelHolder target, View source) {
    this.target = target;

    target.mTvPageHint = Utils.findRequiredViewAsType(source, R.id.tv_page_hint, "field 'mTvPageHint'", TextView.class);
  }

  @Override
  public void unbind() {
    OneCryConfigAdapter.LabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPageHint = null;
  }
}
