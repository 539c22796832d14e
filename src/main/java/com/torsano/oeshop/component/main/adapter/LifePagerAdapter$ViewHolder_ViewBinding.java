/*
 * Connects a LifePagerAdapter.ViewHolder to its tab view by finding the icon, title and bottom
 * indicator by id, and later drops those references.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifePagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LifePagerAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if its id is missing or the view has another
   * type, so the layout must hold all three ids.
   */
  public LifePagerAdapter$ViewHolder_ViewBinding(LifePagerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_life_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_life_title, "field 'mTvTitle'", TextView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mBottom'", ImageView.class);
  }

  /**
   * Clearing target first makes a second unbind throw, and nulling the fields releases the
   * holder's views.
   */
  @Override
  public void unbind() {
    LifePagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mBottom = null;
  }
}
