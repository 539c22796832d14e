/*
 * Connects a PropertyHeader.HeaderViewHolder to the views of an inflated layout and later releases
 * them. The constructor finds each view by resource id under the given root, checks its class and
 * stores it in the matching holder field. unbind then clears all those fields and drops the
 * holder. The two calls must run in that order, and unbind works only once per binding.
 */
package com.torsano.oeshop.component.family.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cwidget.widget.CustomGridView;
import com.torsano.oeshop.R;

public class PropertyHeader$HeaderViewHolder_ViewBinding implements Unbinder {
  private PropertyHeader.HeaderViewHolder target;

  /**
   * Every lookup here is required. If an id is absent under source, or the view found is not of
   * the requested class, ButterKnife throws an IllegalStateException whose message names the field
   * from the quoted description. So a layout change that drops or retypes one of these views fails
   * at this point and names the field.
   */
  public PropertyHeader$HeaderViewHolder_ViewBinding(PropertyHeader.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.Head = Utils.findRequiredViewAsType(source, R.id.mi_header_image, "field 'Head'", ImageView.class);
    target.NickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'NickName'", TextView.class);
    target.Time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'Time'", TextView.class);
    target.Praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'Praise'", TextView.class);
    target.Content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'Content'", TextView.class);
    target.GridView = Utils.findRequiredViewAsType(source, R.id.gv_shop_detail, "field 'GridView'", CustomGridView.class);
    target.Images = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'Images'", RelativeLayout.class);
    target.mRlUserMsgContainer = Utils.findRequiredViewAsType(source, R.id.rl_user_container, "field 'mRlUserMsgContainer'", RelativeLayout.class);
    target.mMiManagerHead = Utils.findRequiredViewAsType(source, R.id.iv_manager_head, "field 'mMiManagerHead'", ImageView.class);
    target.mTvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'mTvManagerName'", TextView.class);
    target.mTvManagerContent = Utils.findRequiredViewAsType(source, R.id.tv_manager_content, "field 'mTvManagerContent'", TextView.class);
    target.mIvManagerPic = Utils.findRequiredViewAsType(source, R.id.iv_manager_pic, "field 'mIvManagerPic'", ImageView.class);
    target.mRlManagerContainer = Utils.findRequiredViewAsType(source, R.id.rl_manager_container, "field 'mRlManagerContainer'", RelativeLayout.class);
    target.mLlPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'mLlPraise'", LinearLayout.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the holder into a local before nulling the field, so the clearing below can still
    // reach it.
    PropertyHeader.HeaderViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference means the holder no longer keeps the discarded view tree alive.
    target.Head = null;
    target.NickName = null;
    target.Time = null;
    target.Praise = null;
    target.Content = null;
    target.GridView = null;
    target.Images = null;
    target.mRlUserMsgContainer = null;
    target.mMiManagerHead = null;
    target.mTvManagerName = null;
    target.mTvManagerContent = null;
    target.mIvManagerPic = null;
    target.mRlManagerContainer = null;
    target.mLlPraise = null;
    target.mIvPraise = null;
  }
}
