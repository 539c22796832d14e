/*
 * Connects LightScreenSettingDialog's annotated fields and its onClick handler to views in the
 * inflated layout, following ButterKnife's binding contract. The constructor looks up each view by
 * id, fills the target's fields, and attaches a debouncing click listener that forwards to
 * target.onClick for every id in the dialog's @OnClick list. Views that carry a listener are also
 * kept in private fields. unbind reverses this by nulling the dialog's fields and detaching each
 * listener, and it can run only once per binding.
 */
package com.torsano.oeshop.component.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class LightScreenSettingDialog_ViewBinding implements Unbinder {
  private LightScreenSettingDialog target;

  private View viewDialogClose;

  private View viewNeverHintAgain;

  private View viewBackgroundStartApp;

  private View viewNextTime;

  private View viewOpenPermission;

  private View viewKnowIt;

  private View viewSetAutoStart;

  private View viewOpenNotifyPermit;

  private View viewGotoOpen;

  /**
   * findRequiredView throws if an id is missing from source, and the description string names the
   * affected field or method, so the layout and these ids must stay in step.
   * DebouncingOnClickListener drops clicks that arrive before the previous click's reset has run,
   * so a quick double tap reaches onClick once.
   */
  public LightScreenSettingDialog_ViewBinding(final LightScreenSettingDialog target, View source) {
    this.target = target;

    View view;
    target.mVSettingEntry = Utils.findRequiredView(source, R.id.ll_setting_entry, "field 'mVSettingEntry'");
    target.mVSettingHint = Utils.findRequiredView(source, R.id.ll_setting_hint, "field 'mVSettingHint'");
    // This view both fills a field and gets a listener; it is also kept in viewDialogClose so that
    // unbind can remove the listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mVDialogClose' and method 'onClick'");
    target.mVDialogClose = view;
    viewDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVOpenNotification = Utils.findRequiredView(source, R.id.ll_open_notification, "field 'mVOpenNotification'");
    target.mVHuaweiShow = Utils.findRequiredView(source, R.id.tv_huawei_show, "field 'mVHuaweiShow'");
    target.mVAutoStartSetting = Utils.findRequiredView(source, R.id.ll_auto_start_setting, "field 'mVAutoStartSetting'");
    view = Utils.findRequiredView(source, R.id.tv_never_hint_again, "field 'mVNeverHintAgain' and method 'onClick'");
    target.mVNeverHintAgain = view;
    viewNeverHintAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mVDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'mVDivider'");
    target.mVHuaweiShow1 = Utils.findRequiredView(source, R.id.tv_huawei_show_1, "field 'mVHuaweiShow1'");
    view = Utils.findRequiredView(source, R.id.ll_background_start_app_permit, "field 'mLlBackgroundStartApp' and method 'onClick'");
    // castView throws if the view found is not a LinearLayout, which keeps it consistent with the
    // field's declared type.
    target.mLlBackgroundStartApp = Utils.castView(view, R.id.ll_background_start_app_permit, "field 'mLlBackgroundStartApp'", LinearLayout.class);
    viewBackgroundStartApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_next_time has a click handler but no field, so this binding holds the only reference used
    // to detach it.
    view = Utils.findRequiredView(source, R.id.tv_next_time, "method 'onClick'");
    viewNextTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_permission, "method 'onClick'");
    viewOpenPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know_it, "method 'onClick'");
    viewKnowIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_auto_start, "method 'onClick'");
    viewSetAutoStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_notify_permit, "method 'onClick'");
    viewOpenNotifyPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goto_open, "method 'onClick'");
    viewGotoOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then cleared, so a second call finds null and throws instead of
    // clearing twice.
    LightScreenSettingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVSettingEntry = null;
    target.mVSettingHint = null;
    target.mVDialogClose = null;
    target.mVOpenNotification = null;
    target.mVHuaweiShow = null;
    target.mVAutoStartSetting = null;
    target.mVNeverHintAgain = null;
    target.mVDivider = null;
    target.mVHuaweiShow1 = null;
    target.mLlBackgroundStartApp = null;

    // Removing the listeners means these views no longer hold the anonymous listeners, each of
    // which captures the dialog.
    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
    viewNeverHintAgain.setOnClickListener(null);
    viewNeverHintAgain = null;
    viewBackgroundStartApp.setOnClickListener(null);
    viewBackgroundStartApp = null;
    viewNextTime.setOnClickListener(null);
    viewNextTime = null;
    viewOpenPermission.setOnClickListener(null);
    viewOpenPermission = null;
    viewKnowIt.setOnClickListener(null);
    viewKnowIt = null;
    viewSetAutoStart.setOnClickListener(null);
    viewSetAutoStart = null;
    viewOpenNotifyPermit.setOnClickListener(null);
    viewOpenNotifyPermit = null;
    viewGotoOpen.setOnClickListener(null);
    viewGotoOpen = null;
  }
}
