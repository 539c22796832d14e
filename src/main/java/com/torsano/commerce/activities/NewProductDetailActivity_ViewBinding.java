/*
 * Binds the views of NewProductDetailActivity's layout to its fields and routes clicks from three
 * container views to its onViewClicked method. The constructor looks up every view in the given
 * source view and fails at once if one is absent or of the wrong type. It keeps the three
 * clickable views in private fields of its own. unbind reverses the work: it clears the activity's
 * fields, detaches the listeners and drops its own references, and it may run only once per
 * binding.
 */
package com.torsano.commerce.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshRecyclerView;
import com.torsano.commerce.R;

public class NewProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private NewProductDetailActivity target;

  /**
   * Kept apart from the activity's own field so unbind can still remove the listener after that
   * field has been nulled.
   */
  private View viewLlProductdetailCollect;

  private View viewLlCallPhone;

  private View viewLlCallVideo;

  public NewProductDetailActivity_ViewBinding(final NewProductDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mPrrvDetail = Utils.findRequiredViewAsType(source, R.id.prrv_detail, "field 'mPrrvDetail'", PullRefreshRecyclerView.class);
    target.mIvProductCollect = Utils.findRequiredViewAsType(source, R.id.iv_product_collect, "field 'mIvProductCollect'", ImageView.class);
    target.mLvProductdetailCollect = Utils.findRequiredViewAsType(source, R.id.lv_productdetail_collect, "field 'mLvProductdetailCollect'", TextView.class);
    // This view is both a field and a click source, so it is found once, cast separately into the
    // field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_productdetail_collect, "field 'mLlProductdetailCollect' and method 'onViewClicked'");
    target.mLlProductdetailCollect = Utils.castView(view, R.id.ll_productdetail_collect, "field 'mLlProductdetailCollect'", LinearLayout.class);
    viewLlProductdetailCollect = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself on the
    // next main-thread cycle, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three click views share onViewClicked, which receives the tapped view as v.
        target.onViewClicked(v);
      }
    });
    target.mTvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'mTvCallPhone'", TextView.class);
    target.mTvCallVideo = Utils.findRequiredViewAsType(source, R.id.tv_call_video, "field 'mTvCallVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_call_phone, "field 'mLlCallPhone' and method 'onViewClicked'");
    target.mLlCallPhone = Utils.castView(view, R.id.ll_call_phone, "field 'mLlCallPhone'", LinearLayout.class);
    viewLlCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_video, "field 'mLlCallVideo' and method 'onViewClicked'");
    target.mLlCallVideo = Utils.castView(view, R.id.ll_call_video, "field 'mLlCallVideo'", LinearLayout.class);
    viewLlCallVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrrvDetail = null;
    target.mIvProductCollect = null;
    target.mLvProductdetailCollect = null;
    target.mLlProductdetailCollect = null;
    target.mTvCallPhone = null;
    target.mTvCallVideo = null;
    target.mLlCallPhone = null;
    target.mLlCallVideo = null;

    viewLlProductdetailCollect.setOnClickListener(null);
    viewLlProductdetailCollect = null;
    viewLlCallPhone.setOnClickListener(null);
    viewLlCallPhone = null;
    viewLlCallVideo.setOnClickListener(null);
    viewLlCallVideo = null;
  }
}
