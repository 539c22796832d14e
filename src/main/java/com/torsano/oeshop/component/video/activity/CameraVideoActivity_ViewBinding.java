/*
 * Binds the views of a CameraVideoActivity layout to the activity's fields and sends clicks on
 * eleven of them to its single onViewClicked handler. Every listener makes the same call, so the
 * view passed in is the only way the handler can tell which one fired. The constructor looks each
 * view up under source and fails at once when one is missing or of the wrong type. It keeps every
 * clickable view in a field of its own. unbind undoes all of this once: it nulls the activity's
 * fields, removes the click listeners through the saved views and drops its own references.
 */
package com.torsano.oeshop.component.video.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvilix.activity.TalkVoiceView;
import com.lib.funsdk.support.widget.FunVideoView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.InterceptLayout;
import com.torsano.oeshop.component.video.view.TitleBarView;

public class CameraVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first by unbind; null afterwards marks the bindings as
   * released.
   */
  private CameraVideoActivity target;

  /**
   * Clickable views are kept here, separate from the activity's fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View viewCropImg;

  private View viewStreamLevel;

  private View viewRecordVideo;

  private View viewVolumeCtrl;

  private View viewFuncTurn;

  private View viewFullVideoCloudCtrlUp;

  private View viewFullVideoCloudCtrlDown;

  private View viewFullVideoCloudCtrlLeft;

  private View viewFullVideoCloudCtrlRight;

  private View viewFullBack;

  private View viewFullScreen;

  /**
   * source is the root searched for every id. findRequiredView throws IllegalStateException naming
   * the field when an id is absent, and castView throws when the view found is not of the declared
   * type.
   */
  public CameraVideoActivity_ViewBinding(final CameraVideoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the failure message and has no effect when the view
    // is found.
    target.videomenu = Utils.findRequiredViewAsType(source, R.id.videomenu, "field 'videomenu'", TitleBarView.class);
    // Looked up untyped first so the same view object can be cast into the field and also kept for
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.crop_img, "field 'cropImg' and method 'onViewClicked'");
    target.cropImg = Utils.castView(view, R.id.crop_img, "field 'cropImg'", ImageView.class);
    viewCropImg = view;
    // DebouncingOnClickListener drops a click that arrives before the reset it posts to the main
    // thread after an earlier click has run, so two clicks delivered before that reset call
    // onViewClicked only once. The flag is shared by all such listeners, so a second button tapped
    // in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the handler receives the one of the eleven buttons
        // that fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stream_level, "field 'streamLevel' and method 'onViewClicked'");
    target.streamLevel = Utils.castView(view, R.id.stream_level, "field 'streamLevel'", TextView.class);
    viewStreamLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step and get no saved field.
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_video, "field 'recordVideo' and method 'onViewClicked'");
    target.recordVideo = Utils.castView(view, R.id.record_video, "field 'recordVideo'", ImageView.class);
    viewRecordVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recordHoursRl = Utils.findRequiredViewAsType(source, R.id.record_hours_rl, "field 'recordHoursRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.volume_ctrl, "field 'volumeCtrl' and method 'onViewClicked'");
    target.volumeCtrl = Utils.castView(view, R.id.volume_ctrl, "field 'volumeCtrl'", ImageView.class);
    viewVolumeCtrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.func_turn, "field 'funcTurn' and method 'onViewClicked'");
    target.funcTurn = Utils.castView(view, R.id.func_turn, "field 'funcTurn'", TextView.class);
    viewFuncTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.currentTimeTv = Utils.findRequiredViewAsType(source, R.id.current_time_tv, "field 'currentTimeTv'", TextView.class);
    // talkView and fullTalk are custom view classes, so a layout that declares another class under
    // these ids fails in the cast.
    target.talkView = Utils.findRequiredViewAsType(source, R.id.talk_view, "field 'talkView'", TalkVoiceView.class);
    target.layoutFunctionControl = Utils.findRequiredViewAsType(source, R.id.layoutFunctionControl, "field 'layoutFunctionControl'", FrameLayout.class);
    target.layoutPlayWnd = Utils.findRequiredViewAsType(source, R.id.layoutPlayWnd, "field 'layoutPlayWnd'", RelativeLayout.class);
    // The four full-screen direction buttons bind the same way as the others and share the one
    // handler.
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_up, "field 'fullVideoCloudCtrlUp' and method 'onViewClicked'");
    target.fullVideoCloudCtrlUp = Utils.castView(view, R.id.full_video_cloud_ctrl_up, "field 'fullVideoCloudCtrlUp'", ImageView.class);
    viewFullVideoCloudCtrlUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_down, "field 'fullVideoCloudCtrlDown' and method 'onViewClicked'");
    target.fullVideoCloudCtrlDown = Utils.castView(view, R.id.full_video_cloud_ctrl_down, "field 'fullVideoCloudCtrlDown'", ImageView.class);
    viewFullVideoCloudCtrlDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_left, "field 'fullVideoCloudCtrlLeft' and method 'onViewClicked'");
    target.fullVideoCloudCtrlLeft = Utils.castView(view, R.id.full_video_cloud_ctrl_left, "field 'fullVideoCloudCtrlLeft'", ImageView.class);
    viewFullVideoCloudCtrlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_video_cloud_ctrl_right, "field 'fullVideoCloudCtrlRight' and method 'onViewClicked'");
    target.fullVideoCloudCtrlRight = Utils.castView(view, R.id.full_video_cloud_ctrl_right, "field 'fullVideoCloudCtrlRight'", ImageView.class);
    viewFullVideoCloudCtrlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_back, "field 'fullBack' and method 'onViewClicked'");
    target.fullBack = Utils.castView(view, R.id.full_back, "field 'fullBack'", ImageView.class);
    viewFullBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_screen, "field 'fullScreen' and method 'onViewClicked'");
    target.fullScreen = Utils.castView(view, R.id.full_screen, "field 'fullScreen'", ImageView.class);
    viewFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain field bindings. The ptz direction images below are separate
    // views from the clickable full-screen direction buttons above.
    target.fullVideoCloudCtrl = Utils.findRequiredViewAsType(source, R.id.full_video_cloud_ctrl, "field 'fullVideoCloudCtrl'", RelativeLayout.class);
    target.fullTalk = Utils.findRequiredViewAsType(source, R.id.il_full_talk, "field 'fullTalk'", InterceptLayout.class);
    target.ivPtzUpDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_up_direction, "field 'ivPtzUpDirection'", ImageView.class);
    target.ivPtzDownDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_down_direction, "field 'ivPtzDownDirection'", ImageView.class);
    target.ivPtzLeftDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_left_direction, "field 'ivPtzLeftDirection'", ImageView.class);
    target.ivPtzRightDirection = Utils.findRequiredViewAsType(source, R.id.iv_ptz_right_direction, "field 'ivPtzRightDirection'", ImageView.class);
    // The order of these lookups does not matter; each reads the already-inflated source tree on
    // its own.
    target.mFunVideoView = Utils.findRequiredViewAsType(source, R.id.funVideoView, "field 'mFunVideoView'", FunVideoView.class);
    target.mTextVideoStat = Utils.findRequiredViewAsType(source, R.id.textVideoStat, "field 'mTextVideoStat'", TextView.class);
    target.mVideoControlLayout = Utils.findRequiredViewAsType(source, R.id.layoutVideoControl, "field 'mVideoControlLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of unbind can still reach
    // the activity.
    CameraVideoActivity target = this.target;
    // A second unbind throws IllegalStateException rather than failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call sees the bindings as released, even if a line below throws.
    this.target = null;

    // Nulls every field the constructor set, clickable or not, so the activity no longer points at
    // views of the old layout.
    target.videomenu = null;
    target.cropImg = null;
    target.streamLevel = null;
    target.recordTv = null;
    target.recordVideo = null;
    target.recordHoursRl = null;
    target.volumeCtrl = null;
    target.funcTurn = null;
    target.currentTimeTv = null;
    target.talkView = null;
    target.layoutFunctionControl = null;
    target.layoutPlayWnd = null;
    target.fullVideoCloudCtrlUp = null;
    target.fullVideoCloudCtrlDown = null;
    target.fullVideoCloudCtrlLeft = null;
    target.fullVideoCloudCtrlRight = null;
    target.fullBack = null;
    target.fullScreen = null;
    target.fullVideoCloudCtrl = null;
    target.fullTalk = null;
    target.ivPtzUpDirection = null;
    target.ivPtzDownDirection = null;
    target.ivPtzLeftDirection = null;
    target.ivPtzRightDirection = null;
    target.mFunVideoView = null;
    target.mTextVideoStat = null;
    target.mVideoControlLayout = null;

    // Listeners are removed through the saved views because the activity's fields are already
    // null. Each removed listener also held a reference to the activity.
    viewCropImg.setOnClickListener(null);
    viewCropImg = null;
    viewStreamLevel.setOnClickListener(null);
    viewStreamLevel = null;
    viewRecordVideo.setOnClickListener(null);
    viewRecordVideo = null;
    viewVolumeCtrl.setOnClickListener(null);
    viewVolumeCtrl = null;
    viewFuncTurn.setOnClickListener(null);
    viewFuncTurn = null;
    viewFullVideoCloudCtrlUp.setOnClickListener(null);
    viewFullVideoCloudCtrlUp = null;
    viewFullVideoCloudCtrlDown.setOnClickListener(null);
    viewFullVideoCloudCtrlDown = null;
    viewFullVideoCloudCtrlLeft.setOnClickListener(null);
    viewFullVideoCloudCtrlLeft = null;
    viewFullVideoCloudCtrlRight.setOnClickListener(null);
    viewFullVideoCloudCtrlRight = null;
    viewFullBack.setOnClickListener(null);
    viewFullBack = null;
    viewFullScreen.setOnClickListener(null);
    // After this the binding holds no view and no activity.
    viewFullScreen = null;
  }
}
