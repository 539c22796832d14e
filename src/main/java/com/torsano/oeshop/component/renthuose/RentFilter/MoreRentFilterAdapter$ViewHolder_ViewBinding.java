/*
 * Binds the type label and option grid of a MoreRentFilterAdapter row holder by view id, and
 * clears them again on unbind. findRequiredViewAsType throws, naming the field, if the row layout
 * lacks the id or the view has another type.
 */
package com.torsano.oeshop.component.renthuose.RentFilter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MoreRentFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoreRentFilterAdapter.ViewHolder holder;

  public MoreRentFilterAdapter$ViewHolder_ViewBinding(MoreRentFilterAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.mTvType = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    holder.mGvTYpeFilter = Utils.findRequiredViewAsType(view, R.id.gv_type_filter, "field 'mGvTYpeFilter'", GridView.class);
  }

  @Override
  public void unbind() {
    MoreRentFilterAdapter.ViewHolder holder = this.holder;
    // unbind works once; a second call throws because the holder reference was already nulled.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvType = null;
    holder.mGvTYpeFilter = null;
  }
}
