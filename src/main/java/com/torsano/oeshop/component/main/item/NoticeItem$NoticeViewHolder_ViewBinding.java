/*
 * Looks up the divider, icon, notice container and more-arrow views of a NoticeItem holder in its
 * item view, and nulls all four on unbind.
 */
package com.torsano.oeshop.component.main.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class NoticeItem$NoticeViewHolder_ViewBinding implements Unbinder {
  private NoticeItem.NoticeViewHolder target;

  public NoticeItem$NoticeViewHolder_ViewBinding(NoticeItem.NoticeViewHolder target, View source) {
    this.target = target;

    // The divider is fetched as a plain View with no type check, while the other three must match
    // their declared types or the lookup throws.
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mVfNoticeSwitcher = Utils.findRequiredViewAsType(source, R.id.vf_notice_switcher, "field 'mVfNoticeSwitcher'", LinearLayout.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    NoticeItem.NoticeViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVDivider = null;
    target.mIvIcon = null;
    target.mVfNoticeSwitcher = null;
    target.mIvMore = null;
  }
}
