/*
 * Binds the four views of LifeFragment.ViewHolder from an inflated layout by resource id and
 * releases them again, so the constructor must run before unbind and unbind may run only once.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.oeshop.R;

public class LifeFragment$ViewHolder_ViewBinding implements Unbinder {
  private LifeFragment.ViewHolder target;

  public LifeFragment$ViewHolder_ViewBinding(LifeFragment.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the view has
    // another class, so the layout must hold all four ids with these widget types.
    target.mIvProductCard = Utils.findRequiredViewAsType(source, R.id.iv_product_cart, "field 'mIvProductCard'", ImageView.class);
    target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
    target.mPrContent = Utils.findRequiredViewAsType(source, R.id.pr_content, "field 'mPrContent'", PullRefreshRecyclerView.class);
    target.mLlToolbarContainer = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_container, "field 'mLlToolbarContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LifeFragment.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvProductCard = null;
    target.mTvCartNum = null;
    target.mPrContent = null;
    target.mLlToolbarContainer = null;
  }
}
