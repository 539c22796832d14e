/*
 * Binds the filter row holder's two text views: the constructor finds each required view by id in
 * the row and stores it in the holder, and unbind nulls the fields and refuses a second call.
 */
package com.torsano.commerce.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAdapter.ViewHolder target;

  public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'mTvSelection'", TextView.class);
    target.mTvSubContent = Utils.findRequiredViewAsType(source, R.id.tv_sub_content, "field 'mTvSubContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelection = null;
    target.mTvSubContent = null;
  }
}
