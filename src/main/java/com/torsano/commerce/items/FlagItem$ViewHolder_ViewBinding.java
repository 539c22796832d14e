/*
 * Binds FlagItem.ViewHolder's image and text fields to views found by id in the source view, and
 * nulls them again on unbind, which throws if called a second time.
 */
package com.torsano.commerce.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.commerce.R;

public class FlagItem$ViewHolder_ViewBinding implements Unbinder {
  private FlagItem.ViewHolder target;

  public FlagItem$ViewHolder_ViewBinding(FlagItem.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another class.
    target.mIvFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'mIvFlag'", ImageView.class);
    target.mTvShowContent = Utils.findRequiredViewAsType(source, R.id.tv_show_content, "field 'mTvShowContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FlagItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvFlag = null;
    target.mTvShowContent = null;
  }
}
