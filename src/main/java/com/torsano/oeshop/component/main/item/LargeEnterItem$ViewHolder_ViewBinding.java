/*
 * Binds the icon, name, message, arrow and divider views of a LargeEnterItem holder, and releases
 * them on unbind. Each lookup is required, so binding fails if the row layout lacks one of these
 * ids. Unbind clears the target first, so a second call throws.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LargeEnterItem$ViewHolder_ViewBinding implements Unbinder {
  private LargeEnterItem.ViewHolder target;

  public LargeEnterItem$ViewHolder_ViewBinding(LargeEnterItem.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    // The divider stays an untyped view because the item only switches its visibility.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
  }

  @Override
  public void unbind() {
    LargeEnterItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvMessage = null;
    target.mIvArrow = null;
    target.mVDivider = null;
  }
}
