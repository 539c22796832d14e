/*
 * Binds the help activity's WebView and retry layout fields to their views and clears them on
 * unbind. A missing view makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class HelpInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HelpInfoActivity target;

  public HelpInfoActivity_ViewBinding(HelpInfoActivity target, View source) {
    this.target = target;

    target.mWbPager = Utils.findRequiredViewAsType(source, R.id.wb_help_info, "field 'mWbPager'", WebView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRetryLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HelpInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbPager = null;
    target.mRetryLayout = null;
  }
}
