/*
 * Binds the group filter row holder's one text view by id when constructed, and on unbind clears
 * the holder's field; a second unbind throws because the target is already null.
 */
package com.torsano.commerce.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class GroupFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupFilterAdapter.ViewHolder target;

  public GroupFilterAdapter$ViewHolder_ViewBinding(GroupFilterAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    // Throws if the row has no view with that id or if the view is not a TextView.
    target.mTvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'mTvSelection'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelection = null;
  }
}
