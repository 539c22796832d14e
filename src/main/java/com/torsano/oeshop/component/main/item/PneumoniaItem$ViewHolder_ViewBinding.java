/*
 * Looks up the single RecyclerView of a PneumoniaItem holder in its item view and clears it on
 * unbind; calling unbind a second time throws, since the target is then already null.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class PneumoniaItem$ViewHolder_ViewBinding implements Unbinder {
  private PneumoniaItem.ViewHolder target;

  public PneumoniaItem$ViewHolder_ViewBinding(PneumoniaItem.ViewHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PneumoniaItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
