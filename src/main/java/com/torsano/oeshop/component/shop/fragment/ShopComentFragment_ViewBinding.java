/*
 * Binds the four views of the comment fragment and routes clicks on the star layout to its onClick
 * through a debouncing listener. The star view is kept in its own field so unbind can remove that
 * listener after the fragment fields are nulled. unbind can run only once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class ShopComentFragment_ViewBinding implements Unbinder {
  private ShopComentFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View evaluateStarView;

  @UiThread
  public ShopComentFragment_ViewBinding(final ShopComentFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the description names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_product_evaluate_star, "field 'mRlProductEvaluateStar' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before it is stored in the fragment.
    target.mRlProductEvaluateStar = Utils.castView(view, R.id.rl_product_evaluate_star, "field 'mRlProductEvaluateStar'", RelativeLayout.class);
    evaluateStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvProductEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_product_evaluate, "field 'mTvProductEvaluate'", TextView.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    // Every lookup is required, so a layout missing any of these ids fails during binding.
    target.mLvProductComment = Utils.findRequiredViewAsType(source, R.id.lv_product_comment, "field 'mLvProductComment'", PullRefreshListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopComentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlProductEvaluateStar = null;
    target.mTvProductEvaluate = null;
    target.mTvCommentNum = null;
    target.mLvProductComment = null;

    // The listener holds target, so removing it stops the view from keeping the fragment
    // reachable.
    evaluateStarView.setOnClickListener(null);
    evaluateStarView = null;
  }
}
