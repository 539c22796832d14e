/*
 * Fills the four view fields of a HotNewsListAdapter.ViewHolder by looking up their ids in a row
 * view, and unbind clears them again. The constructor does all the lookups, so the fields are
 * ready as soon as it returns.
 */
package com.torsano.oeshop.component.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class HotNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets this to null, so a second unbind finds null and
   * throws.
   */
  private HotNewsListAdapter.ViewHolder target;

  public HotNewsListAdapter$ViewHolder_ViewBinding(HotNewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the lookup fail with
    // the quoted field name in the message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_item_hotNews, "field 'mImage'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_item_hotNews, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time_item_hotNews, "field 'mTime'", TextView.class);
    target.mSource = Utils.findRequiredViewAsType(source, R.id.tv_source_item_hotNews, "field 'mSource'", TextView.class);
  }

  @Override
  public void unbind() {
    HotNewsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTitle = null;
    target.mTime = null;
    target.mSource = null;
  }
}
