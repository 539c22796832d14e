/*
 * Binds the six views of the detail fragment and sends clicks on both tab headers to the
 * fragment's single onClick, which tells them apart by view id. Each header is found once, cast to
 * TextView and kept in its own field so unbind can remove its listener. unbind nulls the fragment
 * fields first and the listeners after. A second unbind throws IllegalStateException because
 * target has been cleared.
 */
package com.torsano.oeshop.component.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ShopDetailFragment_ViewBinding implements Unbinder {
  private ShopDetailFragment target;

  /**
   * Kept only so unbind can remove the description header's click listener.
   */
  private View productDescribeView;

  private View productKnowView;

  @UiThread
  public ShopDetailFragment_ViewBinding(final ShopDetailFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing any of these ids fails during binding.
    target.mWvProductMore = Utils.findRequiredViewAsType(source, R.id.wv_product_more, "field 'mWvProductMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_product_describe, "field 'mTvProductDescribe' and method 'onClick'");
    target.mTvProductDescribe = Utils.castView(view, R.id.tv_product_describe, "field 'mTvProductDescribe'", TextView.class);
    productDescribeView = view;
    // The debouncing wrapper forwards the click to onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBgProductDescribe = Utils.findRequiredViewAsType(source, R.id.bg_product_describe, "field 'mBgProductDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_product_know, "field 'mTvProductKnow' and method 'onClick'");
    target.mTvProductKnow = Utils.castView(view, R.id.tv_product_know, "field 'mTvProductKnow'", TextView.class);
    productKnowView = view;
    // Uses the same onClick as the description header; the tv_product_know id selects the notice
    // tab there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBgProductKnow = Utils.findRequiredViewAsType(source, R.id.bg_product_know, "field 'mBgProductKnow'", TextView.class);
    // Bound last; showTab reads it on each tab switch.
    target.mWbProductMore = Utils.findRequiredViewAsType(source, R.id.wb_product_more, "field 'mWbProductMore'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvProductMore = null;
    target.mTvProductDescribe = null;
    target.mBgProductDescribe = null;
    target.mTvProductKnow = null;
    target.mBgProductKnow = null;
    target.mWbProductMore = null;

    // Listeners are removed so the header views no longer hold the fragment.
    productDescribeView.setOnClickListener(null);
    productDescribeView = null;
    productKnowView.setOnClickListener(null);
    productKnowView = null;
  }
}
