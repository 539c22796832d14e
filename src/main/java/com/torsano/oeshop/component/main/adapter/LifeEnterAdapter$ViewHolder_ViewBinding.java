/*
 * Binds a life-entry tile's icon ImageView and name TextView to their ids in the inflated view,
 * and nulls them on unbind. A missing id or the wrong class throws during construction, and a
 * second unbind throws IllegalStateException.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LifeEnterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LifeEnterAdapter.ViewHolder target;

  public LifeEnterAdapter$ViewHolder_ViewBinding(LifeEnterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvEnterIcon = Utils.findRequiredViewAsType(source, R.id.iv_enter_icon, "field 'mIvEnterIcon'", ImageView.class);
    target.mTvEnterName = Utils.findRequiredViewAsType(source, R.id.tv_enter_name, "field 'mTvEnterName'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeEnterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEnterIcon = null;
    target.mTvEnterName = null;
  }
}
