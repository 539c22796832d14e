/*
 * Binds the layout's title, date, creator text views and web view into the detail activity's
 * fields when constructed, and unbind clears them again. The activity reference doubles as the
 * bound flag: unbind nulls it first, so a second unbind throws IllegalStateException rather than
 * clearing again.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class HomeGuideDetailActivity_ViewBinding implements Unbinder {
  private HomeGuideDetailActivity activity;

  public HomeGuideDetailActivity_ViewBinding(HomeGuideDetailActivity activity, View view) {
    this.activity = activity;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type.
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    activity.tvCreateUser = Utils.findRequiredViewAsType(view, R.id.tv_create_user, "field 'tvCreateUser'", TextView.class);
    activity.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    HomeGuideDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.tvTitle = null;
    activity.tvDate = null;
    activity.tvCreateUser = null;
    activity.webview = null;
  }
}
