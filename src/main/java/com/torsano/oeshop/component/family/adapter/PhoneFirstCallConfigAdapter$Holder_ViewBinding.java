/*
 * Binds the five views of one call-config row holder by finding each id under the given root view
 * and casting it to the field's type, and later clears them so the holder no longer holds those
 * views. The constructor does the binding; unbind may run only once, and a second call throws.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PhoneFirstCallConfigAdapter$Holder_ViewBinding implements Unbinder {
  private PhoneFirstCallConfigAdapter.Holder target;

  public PhoneFirstCallConfigAdapter$Holder_ViewBinding(PhoneFirstCallConfigAdapter.Holder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
    target.mIbToggle = Utils.findRequiredViewAsType(source, R.id.ib_toggle, "field 'mIbToggle'", ImageButton.class);
    // The split line is stored as a plain View, so it is looked up without a type cast.
    target.mVLine = Utils.findRequiredView(source, R.id.v_item_split_line, "field 'mVLine'");
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneFirstCallConfigAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind call fail the null check above.
    this.target = null;

    target.mTvName = null;
    target.mTvRole = null;
    target.mIbToggle = null;
    target.mVLine = null;
    target.mTvState = null;
  }
}
