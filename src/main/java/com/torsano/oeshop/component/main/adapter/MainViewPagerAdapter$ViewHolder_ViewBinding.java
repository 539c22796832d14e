/*
 * Connects a MainViewPagerAdapter.ViewHolder to a bottom-bar tab view by finding the icon,
 * new-marker and title by id, and later drops those references.
 */
package com.torsano.oeshop.component.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class MainViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainViewPagerAdapter.ViewHolder target;

  /**
   * Each lookup throws an exception naming the field if its id is missing or the view has another
   * type, so the layout must hold all three ids.
   */
  public MainViewPagerAdapter$ViewHolder_ViewBinding(MainViewPagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvnew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mIvnew'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw, and nulling the fields releases the
   * holder's views.
   */
  @Override
  public void unbind() {
    MainViewPagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mIvnew = null;
    target.mTvTitle = null;
  }
}
