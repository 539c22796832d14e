/*
 * Wires CommWebviewActivity's three view fields to views found by id in the source view and sends
 * clicks on the reload button to reloadUrl. unbind undoes both and may run only once.
 */
package com.torsano.oeshop.component.shop.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class CommWebviewActivity_ViewBinding implements Unbinder {
  private CommWebviewActivity target;

  private View reloadView;

  public CommWebviewActivity_ViewBinding(final CommWebviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type.
    target.mWvPager = Utils.findRequiredViewAsType(source, R.id.wv_pager, "field 'mWvPager'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_reLoad, "field 'mBtnReLoad' and method 'reloadUrl'");
    target.mBtnReLoad = Utils.castView(view, R.id.btn_reLoad, "field 'mBtnReLoad'", ImageView.class);
    // Kept so unbind can remove the listener later.
    reloadView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so reloadUrl is not started twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reloadUrl();
      }
    });
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommWebviewActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvPager = null;
    target.mBtnReLoad = null;
    target.mRlError = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
