/*
 * Wires XMWifiCameraActivity to its layout. The constructor looks up 28 views by id and stores
 * each in a field of the activity. Eleven of them also get debounced click listeners that all call
 * the activity's onViewClicked with the clicked view. Those clickable views are also kept in this
 * object's own fields, because unbind still needs them after the activity's fields are cleared.
 * unbind reverses the constructor: it marks the binding cleared, nulls every view field on the
 * activity, then removes each listener.
 */
package com.torsano.oeshop.component.wellavo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.funsdk.support.widget.FunVideoView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.InterceptLayout;
import com.belvilix.activity.TalkVoiceView;
import com.torsano.oeshop.component.video.view.XMWifiCameraTitleBarView;

/**
 * One instance serves one activity from construction until unbind and cannot be reused after that.
 */
public class XMWifiCameraActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to reject a second call.
   */
  private XMWifiCameraActivity target;

  /**
   * Kept so unbind can remove the listener; the activity holds the same view, cast to TextView, in
   * funcTurn.
   */
  private View funcTurnView;

  private View streamLevelView;

  private View volumeCtrlView;

  private View recordVideoView;

  private View cropImgView;

  private View fullScreenView;

  private View fullBackView;

  /**
   * Plain views for the four full_video_cloud_ctrl arrows; the activity holds the same objects
   * typed as ImageView.
   */
  private View cloudCtrlUpView;

  private View cloudCtrlLeftView;

  private View cloudCtrlRightView;

  private View cloudCtrlDownView;

  /**
   * source is the root view searched; every id below must be present in it, because each lookup is
   * of the required kind.
   */
  public XMWifiCameraActivity_ViewBinding(final XMWifiCameraActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the lookup result long enough to cast it, store it
    // and attach its listener.
    View view;
    // Field-only bindings find and cast in one step. The description names the field, so a missing
    // or wrongly typed view is reported by name.
    target.videomenu = Utils.findRequiredViewAsType(source, R.id.videomenu, "field 'videomenu'", XMWifiCameraTitleBarView.class);
    target.mFunVideoView = Utils.findRequiredViewAsType(source, R.id.funVideoView, "field 'mFunVideoView'", FunVideoView.class);
    target.mTextVideoStat = Utils.findRequiredViewAsType(source, R.id.textVideoStat, "field 'mTextVideoStat'", TextView.class);
    target.ivPlayStatus = Utils.findRequiredViewAsType(source, R.id.iv_play_status, "field 'ivPlayStatus'", ImageView.class);
    target.talkView = Utils.findRequiredViewAsType(source, R.id.talk_view, "field 'talkView'", TalkVoiceView.class);
    target.mVideoControlLayout = Utils.findRequiredViewAsType(source, R.id.layoutVideoControl, "field 'mVideoControlLayout'", LinearLayout.class);
    target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'currentTimeTv'", TextView.class);
    // Clickable views are found once as plain View and then cast for the typed field, so the field
    // and the listener share one object.
    view = Utils.findRequiredView(source, R.id.func_turn, "field 'funcTurn' and method 'onViewClicked'");
    target.funcTurn = Utils.castView(view, R.id.func_turn, "field 'funcTurn'", TextView.class);
    funcTurnView = view;
    // Debouncing drops clicks that arrive before the main thread re-enables input, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so the activity must tell
        // the buttons apart by that argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stream_level, "field 'streamLevel' and method 'onViewClicked'");
    target.streamLevel = Utils.castView(view, R.id.stream_level, "field 'streamLevel'", TextView.class);
    streamLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume_ctrl, "field 'volumeCtrl' and method 'onViewClicked'");
    target.volumeCtrl = Utils.castView(view, R.id.volume_ctrl, "field 'volumeCtrl'", ImageView.class);
    volumeCtrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_video, "field 'recordVideo' and method 'onViewClicked'");
    target.recordVideo = Utils.castView(view, R.id.record_video, "field 'recordVideo'", ImageView.class);
    recordVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.crop_img, "field 'cropImg' and method 'onViewClicked'");
    target.cropImg = Utils.castView(view, R.id.crop_img, "field 'cropImg'", ImageView.class);
    cropImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onViewClicked'");
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_back, "field 'fullBack' and method 'onViewClicked'");
    target.fullBack = Utils.castView(view, R.id.full_back, "field 'fullBack'", ImageView.class);
    fullBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // fullTalk is bound without a listener, so it has no plain-view field and nothing to detach in
    // unbind.
    target.fullTalk = Utils.findRequiredViewAsType(source, R.id.il_full_talk, "field 'fullTalk'", InterceptLayout.class);
    // Up, left, right and down are bound in that order, each with the same listener shape as the
    // buttons above.
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_up, "field 'fullVideoCloudCtrlUp' and method 'onViewClicked'");
    target.fullVideoCloudCtrlUp = Utils.castView(view, R.id.full_video_cloud_ctrl_up, "field 'fullVideoCloudCtrlUp'", ImageView.class);
    cloudCtrlUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_left, "field 'fullVideoCloudCtrlLeft' and method 'onViewClicked'");
    target.fullVideoCloudCtrlLeft = Utils.castView(view, R.id.full_video_cloud_ctrl_left, "field 'fullVideoCloudCtrlLeft'", ImageView.class);
    cloudCtrlLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_right, "field 'fullVideoCloudCtrlRight' and method 'onViewClicked'");
    target.fullVideoCloudCtrlRight = Utils.castView(view, R.id.full_video_cloud_ctrl_right, "field 'fullVideoCloudCtrlRight'", ImageView.class);
    cloudCtrlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_down, "field 'fullVideoCloudCtrlDown' and method 'onViewClicked'");
    target.fullVideoCloudCtrlDown = Utils.castView(view, R.id.full_video_cloud_ctrl_down, "field 'fullVideoCloudCtrlDown'", ImageView.class);
    cloudCtrlDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rest are field-only bindings: containers, labels and direction icons.
    target.fullVideoCloudCtrl = Utils.findRequiredViewAsType(source, R.id.full_video_cloud_ctrl, "field 'fullVideoCloudCtrl'", RelativeLayout.class);
    target.layoutPlayWnd = Utils.findRequiredViewAsType(source, R.id.layoutPlayWnd, "field 'layoutPlayWnd'", RelativeLayout.class);
    target.layoutFunctionControl = Utils.findRequiredViewAsType(source, R.id.layoutFunctionControl, "field 'layoutFunctionControl'", FrameLayout.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    target.recordHoursRl = Utils.findRequiredViewAsType(source, R.id.record_hours_rl, "field 'recordHoursRl'", RelativeLayout.class);
    // These four ptz direction icons get no click listener, unlike the four full_video_cloud_ctrl
    // views above.
    target.ivPtzLeftDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_left_direction, "field 'ivPtzLeftDirection'", ImageView.class);
    target.ivPtzUpDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_up_direction, "field 'ivPtzUpDirection'", ImageView.class);
    target.ivPtzRightDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_right_direction, "field 'ivPtzRightDirection'", ImageView.class);
    target.ivPtzDownDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_down_direction, "field 'ivPtzDownDirection'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    XMWifiCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing work, so the binding counts as cleared from here on.
    this.target = null;

    // All 28 fields set in the constructor are nulled, dropping the activity's references to the
    // view tree. Activity code that runs after unbind must not use them.
    target.videomenu = null;
    target.mFunVideoView = null;
    target.mTextVideoStat = null;
    target.ivPlayStatus = null;
    target.talkView = null;
    target.mVideoControlLayout = null;
    target.currentTimeTv = null;
    target.funcTurn = null;
    target.streamLevel = null;
    target.volumeCtrl = null;
    target.recordVideo = null;
    target.cropImg = null;
    target.fullScreen = null;
    target.fullBack = null;
    target.fullTalk = null;
    target.fullVideoCloudCtrlUp = null;
    target.fullVideoCloudCtrlLeft = null;
    target.fullVideoCloudCtrlRight = null;
    target.fullVideoCloudCtrlDown = null;
    target.fullVideoCloudCtrl = null;
    target.layoutPlayWnd = null;
    target.layoutFunctionControl = null;
    target.recordTv = null;
    target.recordHoursRl = null;
    target.ivPtzLeftDirection = null;
    target.ivPtzUpDirection = null;
    target.ivPtzRightDirection = null;
    target.ivPtzDownDirection = null;

    // Detaching listeners from all eleven clickable views keeps a late click from reaching
    // onViewClicked after unbind; the plain references are then dropped.
    funcTurnView.setOnClickListener(null);
    funcTurnView = null;
    streamLevelView.setOnClickListener(null);
    streamLevelView = null;
    volumeCtrlView.setOnClickListener(null);
    volumeCtrlView = null;
    recordVideoView.setOnClickListener(null);
    recordVideoView = null;
    cropImgView.setOnClickListener(null);
    cropImgView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    fullBackView.setOnClickListener(null);
    fullBackView = null;
    cloudCtrlUpView.setOnClickListener(null);
    cloudCtrlUpView = null;
    cloudCtrlLeftView.setOnClickListener(null);
    cloudCtrlLeftView = null;
    cloudCtrlRightView.setOnClickListener(null);
    cloudCtrlRightView = null;
    cloudCtrlDownView.setOnClickListener(null);
    cloudCtrlDownView = null;
  }
}
