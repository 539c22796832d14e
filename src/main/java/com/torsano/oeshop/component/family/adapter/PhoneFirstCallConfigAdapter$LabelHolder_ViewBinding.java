/*
 * Binds the single hint text view of the list's header label holder by finding it under the root
 * view, and unbind sets it and the stored target to null, throwing if it is called again after
 * that.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PhoneFirstCallConfigAdapter$LabelHolder_ViewBinding implements Unbinder {
  private PhoneFirstCallConfigAdapter.LabelHolder target;

  public PhoneFirstCallConfigAdapter$LabelHolder_ViewBinding(PhoneFirstCallConfigAdapter.LabelHolder target,
      View source) {
    this.target = target;

    target.mTvPageHint = Utils.findRequiredViewAsType(source, R.id.tv_page_hint, "field 'mTvPageHint'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneFirstCallConfigAdapter.LabelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPageHint = null;
  }
}
