/*
 * Connects the six view fields of a function-selection cell to their ids in the cell layout, and
 * clears them on unbind. Construction fails at once if any id is missing or has the wrong view
 * class, and the error names the field. unbind clears the target first and throws
 * IllegalStateException on a second call.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class FunctionAdapter$SelectionViewHolder_ViewBinding implements Unbinder {
  private FunctionAdapter.SelectionViewHolder target;

  public FunctionAdapter$SelectionViewHolder_ViewBinding(FunctionAdapter.SelectionViewHolder target,
      View source) {
    this.target = target;

    target.mIvSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'mIvSelection'", ImageView.class);
    target.mLlIconContainer = Utils.findRequiredViewAsType(source, R.id.ll_icon_container, "field 'mLlIconContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    // The selection container and the icon container are cast to RelativeLayout and LinearLayout,
    // so the layout must use those classes or subclasses for these ids.
    target.mRlSelectionContainer = Utils.findRequiredViewAsType(source, R.id.rl_selection_container, "field 'mRlSelectionContainer'", RelativeLayout.class);
    target.mIvControl = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'mIvControl'", ImageView.class);
  }

  @Override
  public void unbind() {
    FunctionAdapter.SelectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSelection = null;
    target.mLlIconContainer = null;
    target.mTvTitle = null;
    target.mIvFlag = null;
    target.mRlSelectionContainer = null;
    target.mIvControl = null;
  }
}
