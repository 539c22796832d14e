/*
 * Fills the four view fields of an OneCryConfigAdapter.Holder from its row view and empties them
 * again. The constructor looks up each id in source and throws if one is missing or, for the typed
 * lookups, of the wrong class; unbind nulls the fields and may run only once.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class OneCryConfigAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private OneCryConfigAdapter.Holder target;

  public OneCryConfigAdapter$Holder_ViewBinding(OneCryConfigAdapter.Holder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mIbToggle = Utils.findRequiredViewAsType(source, R.id.ib_toggle, "field 'mIbToggle'", ImageButton.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_item_split_line, "field 'mVLine'");
  }

  @Override
  public void unbind() {
    OneCryConfigAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvRole = null;
    target.mIbToggle = null;
    target.mVLine = null;
  }
}
