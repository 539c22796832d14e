/*
 * Fills a HomeLabelItem title holder's title, description, divider and more-link fields from its
 * row view, and clears them again on unbind. Unbind empties the stored target first, so it can run
 * only once.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class HomeLabelItem$TitleViewHolder_ViewBinding implements Unbinder {
  private HomeLabelItem.TitleViewHolder target;

  public HomeLabelItem$TitleViewHolder_ViewBinding(HomeLabelItem.TitleViewHolder target,
      View source) {
    this.target = target;

    target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
    target.mItemDescript = Utils.findRequiredViewAsType(source, R.id.item_descript, "field 'mItemDescript'", TextView.class);
    // The divider and more-link are kept as plain views, not cast to a subtype, because the item
    // only toggles their visibility and click listener.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mTvMore = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
  }

  @Override
  public void unbind() {
    HomeLabelItem.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mItemTitle = null;
    target.mItemDescript = null;
    target.mVDivider = null;
    target.mTvMore = null;
  }
}
