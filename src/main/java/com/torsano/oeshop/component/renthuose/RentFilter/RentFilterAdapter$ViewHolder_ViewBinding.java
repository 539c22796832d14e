/*
 * Binds the option text view of a RentFilterAdapter cell holder by id and nulls it on unbind; a
 * missing or mistyped view makes findRequiredViewAsType throw, naming the field.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class RentFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentFilterAdapter.ViewHolder holder;

  public RentFilterAdapter$ViewHolder_ViewBinding(RentFilterAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.mTvSelection = Utils.findRequiredViewAsType(view, R.id.tv_selection, "field 'mTvSelection'", TextView.class);
  }

  @Override
  public void unbind() {
    RentFilterAdapter.ViewHolder holder = this.holder;
    // A second unbind throws because the holder reference was already cleared.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvSelection = null;
  }
}
