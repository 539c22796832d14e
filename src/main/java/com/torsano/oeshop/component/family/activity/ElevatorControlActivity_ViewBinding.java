/*
 * Binds ElevatorControlActivity's pager, container and tab layout by id, failing at construction
 * if any view is missing or of the wrong type. unbind clears those fields once and throws on a
 * second call.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torsano.oeshop.R;

public class ElevatorControlActivity_ViewBinding implements Unbinder {
  private ElevatorControlActivity target;

  public ElevatorControlActivity_ViewBinding(ElevatorControlActivity target, View source) {
    this.target = target;

    target.mVpPagers = Utils.findRequiredViewAsType(source, R.id.vp_pagers, "field 'mVpPagers'", ViewPager.class);
    target.mFlFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'mFlFragmentContainer'", LinearLayout.class);
    target.mTlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTlTabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ElevatorControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind is caught by the check above.
    this.target = null;

    target.mVpPagers = null;
    target.mFlFragmentContainer = null;
    target.mTlTabs = null;
  }
}
