/*
 * Connects a ReleaseHouseUploadPicAdapter.BodyViewHolder to the five views of one upload cell. The
 * constructor stores each view it finds in the holder, and unbind sets the fields back to null.
 */
package com.torsano.oeshop.component.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ReleaseHouseUploadPicAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private ReleaseHouseUploadPicAdapter.BodyViewHolder target;

  public ReleaseHouseUploadPicAdapter$BodyViewHolder_ViewBinding(
      ReleaseHouseUploadPicAdapter.BodyViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception that names the quoted field, so
    // no field is left null after construction.
    target.ivUploadPic = Utils.findRequiredViewAsType(source, R.id.iv_upload_pic, "field 'ivUploadPic'", ImageView.class);
    target.ivUploadDelete = Utils.findRequiredViewAsType(source, R.id.iv_upload_delete, "field 'ivUploadDelete'", ImageView.class);
    target.ivUploadAdd = Utils.findRequiredViewAsType(source, R.id.iv_upload_add, "field 'ivUploadAdd'", ImageView.class);
    target.tvUploadMainFigure = Utils.findRequiredViewAsType(source, R.id.tv_upload_main_figure, "field 'tvUploadMainFigure'", TextView.class);
    target.tvUploadDescription = Utils.findRequiredViewAsType(source, R.id.tv_upload_description, "field 'tvUploadDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseHouseUploadPicAdapter.BodyViewHolder target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUploadPic = null;
    target.ivUploadDelete = null;
    target.ivUploadAdd = null;
    target.tvUploadMainFigure = null;
    target.tvUploadDescription = null;
  }
}
