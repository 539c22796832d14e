/*
 * Wires a HiplayItem.HiplayViewHolder to the seven views of its row layout and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus the _ViewBinding suffix and calls its constructor. The constructor fills the holder's
 * package-visible fields, and unbind reverses that a single time.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class HiplayItem$HiplayViewHolder_ViewBinding implements Unbinder {
  private HiplayItem.HiplayViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the
   * quoted text names the field in that error.
   */
  public HiplayItem$HiplayViewHolder_ViewBinding(HiplayItem.HiplayViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_activitylist_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_activitylist_activitystatus, "field 'tv_status'", TextView.class);
    target.tv_time_remain = Utils.findRequiredViewAsType(source, R.id.tv_activitylist_time, "field 'tv_time_remain'", TextView.class);
    target.tv_interested_count = Utils.findRequiredViewAsType(source, R.id.tv_activitylist_interested_count, "field 'tv_interested_count'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_activitylist_pic, "field 'iv_pic'", ImageView.class);
    target.iv_interested_icon = Utils.findRequiredViewAsType(source, R.id.iv_activitylist_interested_icon, "field 'iv_interested_icon'", ImageView.class);
    target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_activitylist_root, "field 'layout_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HiplayItem.HiplayViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_status = null;
    target.tv_time_remain = null;
    target.tv_interested_count = null;
    target.iv_pic = null;
    target.iv_interested_icon = null;
    target.layout_root = null;
  }
}
