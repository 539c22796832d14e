/*
 * Looks up the tab indicator, main linear layout and pager frame in the given view and stores them
 * on the main activity, and unbind reverses this. All three lookups are required, so a layout
 * lacking any of the ids fails at construction rather than later with a null field.
 */
package com.torsano.oeshop.component.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;
import com.viewpagerindicator.CustomTabIndicator;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View view) {
    this.activity = activity;

    activity.mCtiTabs = Utils.findRequiredViewAsType(view, R.id.cti_tabs, "field 'mCtiTabs'", CustomTabIndicator.class);
    activity.mRlMain = Utils.findRequiredViewAsType(view, R.id.rl_main, "field 'mRlMain'", LinearLayout.class);
    activity.mFlPager = Utils.findRequiredViewAsType(view, R.id.fl_pager, "field 'mFlPager'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity activity = this.activity;
    // A second unbind finds the reference already null and throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.mCtiTabs = null;
    activity.mRlMain = null;
    activity.mFlPager = null;
  }
}
