/*
 * Connects a TitleItem.TitleViewHolder to its two text views: the constructor looks each up by id
 * and fills the holder's field, and unbind clears both fields and the target.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class TitleItem$TitleViewHolder_ViewBinding implements Unbinder {
  private TitleItem.TitleViewHolder target;

  public TitleItem$TitleViewHolder_ViewBinding(TitleItem.TitleViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the field in its message, when the id is missing or the
    // view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubInfo = Utils.findRequiredViewAsType(source, R.id.tv_sub_info, "field 'mTvSubInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleItem.TitleViewHolder target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSubInfo = null;
  }
}
