/*
 * Binds a RepairInfoActivity.ViewHolder to its popup view. The constructor finds the edit, return
 * and content views by id and stores them in the holder, throwing if any is absent, and unbind
 * nulls them again.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RepairInfoActivity$ViewHolder_ViewBinding implements Unbinder {
  private RepairInfoActivity.ViewHolder target;

  public RepairInfoActivity$ViewHolder_ViewBinding(RepairInfoActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvPopEdit = Utils.findRequiredViewAsType(source, R.id.tv_pop_edit, "field 'tvPopEdit'", TextView.class);
    target.tvPopReturn = Utils.findRequiredViewAsType(source, R.id.tv_pop_return, "field 'tvPopReturn'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RepairInfoActivity.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPopEdit = null;
    target.tvPopReturn = null;
    target.llContent = null;
  }
}
