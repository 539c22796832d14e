/*
 * Binds the four views of a GridFunctionItem holder from its inflated row and later releases them.
 * The constructor looks up each view by id and casts it to the field's type. Unbind drops every
 * reference and may run only once.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class GridFunctionItem$ViewHolder_ViewBinding implements Unbinder {
  private GridFunctionItem.ViewHolder target;

  public GridFunctionItem$ViewHolder_ViewBinding(GridFunctionItem.ViewHolder target, View source) {
    this.target = target;

    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mIvSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'mIvSelection'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlSelectionContainer = Utils.findRequiredViewAsType(source, R.id.rl_selection_container, "field 'mRlSelectionContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GridFunctionItem.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFlag = null;
    target.mIvSelection = null;
    target.mTvTitle = null;
    target.mRlSelectionContainer = null;
  }
}
