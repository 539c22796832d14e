/*
 * ButterKnife binding for SettingsActivity: the constructor looks up each settings view by
 * resource id inside the given source view and assigns it to the matching field of the target.
 * unbind clears those same fields. findRequiredView and findRequiredViewAsType throw an exception
 * naming the field when a view is missing or has the wrong type, so every id here must exist in
 * the layout. The binding holds the target until unbind, which may be called only once.
 */
package com.torsano.oeshop.component.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torsano.oeshop.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private SettingsActivity target;

  /**
   * Fields are assigned in the order written; if a lookup throws, the fields after it stay unset.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Typed lookups cast the found view to the given class, so a layout change to another widget
    // type fails here, not later in the activity.
    target.mLlCommuniteContainter = Utils.findRequiredViewAsType(source, R.id.ll_communite_containter, "field 'mLlCommuniteContainter'", LinearLayout.class);
    target.mIvMobileCommunitType = Utils.findRequiredViewAsType(source, R.id.iv_mobile_communit_type, "field 'mIvMobileCommunitType'", ImageButton.class);
    // Plain View fields use findRequiredView with no cast.
    target.mVCommunitDivider = Utils.findRequiredView(source, R.id.v_communit_divider, "field 'mVCommunitDivider'");
    target.mLlHostEnviroment = Utils.findRequiredViewAsType(source, R.id.ll_host_enviroment, "field 'mLlHostEnviroment'", LinearLayout.class);
    target.mTvHostEnviroment = Utils.findRequiredViewAsType(source, R.id.tv_host_enviroment, "field 'mTvHostEnviroment'", TextView.class);
    target.mVlineOfEnviroment = Utils.findRequiredView(source, R.id.v_line_of_enviroment, "field 'mVlineOfEnviroment'");
    target.mLlAddShortcut = Utils.findRequiredViewAsType(source, R.id.ll_add_shortcut, "field 'mLlAddShortcut'", LinearLayout.class);
    target.mLlAddUploadPlateShortcut = Utils.findRequiredViewAsType(source, R.id.ll_add_upload_plate_shortcut, "field 'mLlAddUploadPlateShortcut'", LinearLayout.class);
    target.mLlVideoSetting = Utils.findRequiredViewAsType(source, R.id.ll_video_setting, "field 'mLlVideoSetting'", LinearLayout.class);
    target.mTvVisitorVideo = Utils.findRequiredViewAsType(source, R.id.tv_visitor_video, "field 'mTvVisitorVideo'", TextView.class);
    target.mIvVideoMerchant = Utils.findRequiredViewAsType(source, R.id.iv_video_merchant, "field 'mIvVideoMerchant'", ImageButton.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.mTvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'mTvVersionNumber'", TextView.class);
    target.mSkAdjustSensitivity = Utils.findRequiredViewAsType(source, R.id.sk_adjust_sensitivity, "field 'mSkAdjustSensitivity'", SeekBar.class);
    target.mTvDoorVoice = Utils.findRequiredViewAsType(source, R.id.tv_door_voice, "field 'mTvDoorVoice'", TextView.class);
    target.mIbDoorVoice = Utils.findRequiredViewAsType(source, R.id.ib_door_voice, "field 'mIbDoorVoice'", ImageButton.class);
    target.mIbLightScreen = Utils.findRequiredViewAsType(source, R.id.ib_light_screen, "field 'mIbLightScreen'", ImageButton.class);
    // The field mTglLockCar is bound to the id iv_lock_car as an ImageButton; renaming either side
    // requires changing this line.
    target.mTglLockCar = Utils.findRequiredViewAsType(source, R.id.iv_lock_car, "field 'mTglLockCar'", ImageButton.class);
    target.mTvCarLock = Utils.findRequiredViewAsType(source, R.id.tv_car_lock, "field 'mTvCarLock'", TextView.class);
    // Bound as a plain View, so the activity sees only View methods on it.
    target.mOpenDoor = Utils.findRequiredView(source, R.id.screen_on_opendoor, "field 'mOpenDoor'");
    target.mLlVideoMerchant = Utils.findRequiredViewAsType(source, R.id.ll_video_merchant, "field 'mLlVideoMerchant'", LinearLayout.class);
    target.mAboutUs = Utils.findRequiredViewAsType(source, R.id.about_us, "field 'mAboutUs'", LinearLayout.class);
    target.mLlCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ll_check_update, "field 'mLlCheckUpdate'", LinearLayout.class);
    target.mLlCleanCache = Utils.findRequiredViewAsType(source, R.id.ll_clean_cache, "field 'mLlCleanCache'", LinearLayout.class);
    target.mLlLoginOut = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'mLlLoginOut'", LinearLayout.class);
    target.mLlAccountLogOut = Utils.findRequiredViewAsType(source, R.id.ll_account_log_out, "field 'mLlAccountLogOut'", LinearLayout.class);
    // ll_use_notification and ll_auto_start_set are bound as plain View fields even though their
    // ids name layouts, so the activity needs a cast to use LinearLayout methods.
    target.mVUseNotify = Utils.findRequiredView(source, R.id.ll_use_notification, "field 'mVUseNotify'");
    target.mLlBackgroundStartApp = Utils.findRequiredViewAsType(source, R.id.ll_allow_background_start_app_permit, "field 'mLlBackgroundStartApp'", LinearLayout.class);
    target.mVAutoStart = Utils.findRequiredView(source, R.id.ll_auto_start_set, "field 'mVAutoStart'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the views are still reachable for
    // release.
    SettingsActivity target = this.target;
    // A second unbind call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the activity stops holding its views; a
    // field added above must also be cleared in this list.
    target.mLlCommuniteContainter = null;
    target.mIvMobileCommunitType = null;
    target.mVCommunitDivider = null;
    target.mLlHostEnviroment = null;
    target.mTvHostEnviroment = null;
    target.mVlineOfEnviroment = null;
    target.mLlAddShortcut = null;
    target.mLlAddUploadPlateShortcut = null;
    target.mLlVideoSetting = null;
    target.mTvVisitorVideo = null;
    target.mIvVideoMerchant = null;
    target.mTvCache = null;
    target.mTvVersionNumber = null;
    target.mSkAdjustSensitivity = null;
    target.mTvDoorVoice = null;
    target.mIbDoorVoice = null;
    target.mIbLightScreen = null;
    target.mTglLockCar = null;
    target.mTvCarLock = null;
    target.mOpenDoor = null;
    target.mLlVideoMerchant = null;
    target.mAboutUs = null;
    target.mLlCheckUpdate = null;
    target.mLlCleanCache = null;
    target.mLlLoginOut = null;
    target.mLlAccountLogOut = null;
    target.mVUseNotify = null;
    target.mLlBackgroundStartApp = null;
    target.mVAutoStart = null;
  }
}
