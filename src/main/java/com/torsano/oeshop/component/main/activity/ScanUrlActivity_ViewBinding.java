/*
 * Binds the web view, reload button and error overlay of ScanUrlActivity from the source view and
 * wires the button's clicks to reloadUrl. The button view is kept in its own field so unbind can
 * detach its listener after nulling the activity's fields. A second unbind throws because the
 * activity reference is already null.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class ScanUrlActivity_ViewBinding implements Unbinder {
  private ScanUrlActivity activity;

  private View reloadButtonView;

  public ScanUrlActivity_ViewBinding(final ScanUrlActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.mWvPager = Utils.findRequiredViewAsType(source, R.id.wv_pager, "field 'mWvPager'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_reLoad, "field 'mBtnReLoad' and method 'reloadUrl'");
    activity.mBtnReLoad = Utils.castView(view, R.id.btn_reLoad, "field 'mBtnReLoad'", ImageView.class);
    reloadButtonView = view;
    // DebouncingOnClickListener ignores clicks arriving before it re-enables itself on the next
    // main-thread pass, so rapid taps give one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.reloadUrl();
      }
    });
    activity.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ScanUrlActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mWvPager = null;
    activity.mBtnReLoad = null;
    activity.mRlError = null;

    // Removing the listener drops its reference to the activity along with the view.
    reloadButtonView.setOnClickListener(null);
    reloadButtonView = null;
  }
}
