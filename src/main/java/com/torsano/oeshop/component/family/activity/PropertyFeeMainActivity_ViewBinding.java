/*
 * Binds PropertyFeeMainActivity's views from the inflated layout into its fields and routes clicks
 * on the other-payment container, the bank container and the submit button to the activity's
 * onClick. The constructor looks up each required view by id and casts it to its field's type.
 * unbind clears those fields and removes the three click listeners, and it may be called only
 * once.
 */
package com.torsano.oeshop.component.family.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.cbase.ui.pullrefresh.PullRefreshListView;
import com.torsano.oeshop.R;

public class PropertyFeeMainActivity_ViewBinding implements Unbinder {
  private PropertyFeeMainActivity target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * detach their listeners after it has released the target.
   */
  private View otherContainerView;

  private View bankContainerView;

  private View submitView;

  public PropertyFeeMainActivity_ViewBinding(final PropertyFeeMainActivity target, View source) {
    this.target = target;

    View view;
    target.mPrlvList = Utils.findRequiredViewAsType(source, R.id.lv_property_main, "field 'mPrlvList'", PullRefreshListView.class);
    // findRequiredView followed by castView is used where one view is both a field and a click
    // source; the description string names both uses and is what the error reports if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.family_wy_other_container, "field 'mOtherContainer' and method 'onClick'");
    target.mOtherContainer = Utils.castView(view, R.id.family_wy_other_container, "field 'mOtherContainer'", FrameLayout.class);
    otherContainerView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFamilyWyOther = Utils.findRequiredViewAsType(source, R.id.family_wy_other_tv, "field 'mFamilyWyOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.family_wy_bank_container, "field 'mBankContainer' and method 'onClick'");
    target.mBankContainer = Utils.castView(view, R.id.family_wy_bank_container, "field 'mBankContainer'", FrameLayout.class);
    bankContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFamilyWyBankTv = Utils.findRequiredViewAsType(source, R.id.family_wy_bank_tv, "field 'mFamilyWyBankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_properry_commit, "field 'mSubmit' and method 'onClick'");
    // The submit view is bound as a FrameLayout; its visible label is the separate mSubmitTv
    // TextView bound below.
    target.mSubmit = Utils.castView(view, R.id.bt_properry_commit, "field 'mSubmit'", FrameLayout.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSubmitTv = Utils.findRequiredViewAsType(source, R.id.bt_properry_commit_tv, "field 'mSubmitTv'", TextView.class);
    target.mRlError = Utils.findRequiredViewAsType(source, R.id.rl_error, "field 'mRlError'", RelativeLayout.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.rl_mainLayout_propertyFee, "field 'mMainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PropertyFeeMainActivity target = this.target;
    // Because the first unbind nulls target, any later call throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrlvList = null;
    target.mOtherContainer = null;
    target.mFamilyWyOther = null;
    target.mBankContainer = null;
    target.mFamilyWyBankTv = null;
    target.mSubmit = null;
    target.mSubmitTv = null;
    target.mRlError = null;
    target.mMainLayout = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and
    // the views would otherwise keep it reachable.
    otherContainerView.setOnClickListener(null);
    otherContainerView = null;
    bankContainerView.setOnClickListener(null);
    bankContainerView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
