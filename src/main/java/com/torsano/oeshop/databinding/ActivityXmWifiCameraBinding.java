/*
 * Holds typed references to the views of the activity_xm_wifi_camera layout, so callers reach them
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up 30 child views by resource id in a fixed order and
 * passes them all to the private constructor. A binding is only built with every view present: the
 * first absent id stops bind with a NullPointerException naming that id, so no field is ever null.
 * Instances keep no state beyond the references set once at construction.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.funsdk.support.widget.FunVideoView;
import com.torsano.oeshop.R;
import com.torsano.oeshop.component.video.view.InterceptLayout;
import com.belvilix.activity.TalkVoiceView;
import com.torsano.oeshop.component.video.view.XMWifiCameraTitleBarView;

/**
 * Each public field is assigned once in the constructor and never reassigned, so a binding keeps
 * pointing at the same view objects for as long as it is held; inflating the layout again needs a
 * new binding.
 */
public final class ActivityXmWifiCameraBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot; it is the same view passed to bind,
   * cast to RelativeLayout there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cropImg;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final ImageView fullBack;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final ImageView fullTalk;

  @NonNull
  public final RelativeLayout fullVideoCloudCtrl;

  @NonNull
  public final ImageView fullVideoCloudCtrlDown;

  @NonNull
  public final ImageView fullVideoCloudCtrlLeft;

  @NonNull
  public final ImageView fullVideoCloudCtrlRight;

  @NonNull
  public final ImageView fullVideoCloudCtrlUp;

  /**
   * findViewById returns whatever view sits at the funVideoView id, and the assignment in bind
   * fails with a ClassCastException if that view is not a FunVideoView; the same type rule holds
   * for every field, including the custom view types below.
   */
  @NonNull
  public final FunVideoView funVideoView;

  @NonNull
  public final TextView funcTurn;

  @NonNull
  public final InterceptLayout ilFullTalk;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivPtzDownDirection;

  @NonNull
  public final ImageView ivPtzLeftDirection;

  @NonNull
  public final ImageView ivPtzRightDirection;

  @NonNull
  public final ImageView ivPtzUpDirection;

  @NonNull
  public final FrameLayout layoutFunctionControl;

  @NonNull
  public final RelativeLayout layoutPlayWnd;

  @NonNull
  public final LinearLayout layoutVideoControl;

  @NonNull
  public final RelativeLayout recordHoursRl;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final ImageView recordVideo;

  @NonNull
  public final TextView streamLevel;

  @NonNull
  public final TalkVoiceView talkView;

  @NonNull
  public final TextView textVideoStat;

  @NonNull
  public final TextView tvFinalCenter;

  @NonNull
  public final XMWifiCameraTitleBarView videomenu;

  @NonNull
  public final ImageView volumeCtrl;

  /**
   * Only bind calls this constructor, and only after each lookup has returned non-null. The
   * parameters are positional, so adding or removing a view means changing the field, this
   * parameter list, the assignments below and the argument list in bind together, all in the same
   * order.
   */
  private ActivityXmWifiCameraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cropImg,
      @NonNull TextView currentTimeTv, @NonNull ImageView fullBack, @NonNull ImageView fullScreen,
      @NonNull ImageView fullTalk, @NonNull RelativeLayout fullVideoCloudCtrl,
      @NonNull ImageView fullVideoCloudCtrlDown, @NonNull ImageView fullVideoCloudCtrlLeft,
      @NonNull ImageView fullVideoCloudCtrlRight, @NonNull ImageView fullVideoCloudCtrlUp,
      @NonNull FunVideoView funVideoView, @NonNull TextView funcTurn,
      @NonNull InterceptLayout ilFullTalk, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivPtzDownDirection, @NonNull ImageView ivPtzLeftDirection,
      @NonNull ImageView ivPtzRightDirection, @NonNull ImageView ivPtzUpDirection,
      @NonNull FrameLayout layoutFunctionControl, @NonNull RelativeLayout layoutPlayWnd,
      @NonNull LinearLayout layoutVideoControl, @NonNull RelativeLayout recordHoursRl,
      @NonNull TextView recordTv, @NonNull ImageView recordVideo, @NonNull TextView streamLevel,
      @NonNull TalkVoiceView talkView, @NonNull TextView textVideoStat,
      @NonNull TextView tvFinalCenter, @NonNull XMWifiCameraTitleBarView videomenu,
      @NonNull ImageView volumeCtrl) {
    this.rootView = rootView;
    this.cropImg = cropImg;
    this.currentTimeTv = currentTimeTv;
    this.fullBack = fullBack;
    this.fullScreen = fullScreen;
    this.fullTalk = fullTalk;
    this.fullVideoCloudCtrl = fullVideoCloudCtrl;
    this.fullVideoCloudCtrlDown = fullVideoCloudCtrlDown;
    this.fullVideoCloudCtrlLeft = fullVideoCloudCtrlLeft;
    this.fullVideoCloudCtrlRight = fullVideoCloudCtrlRight;
    this.fullVideoCloudCtrlUp = fullVideoCloudCtrlUp;
    this.funVideoView = funVideoView;
    this.funcTurn = funcTurn;
    this.ilFullTalk = ilFullTalk;
    this.ivPlayStatus = ivPlayStatus;
    this.ivPtzDownDirection = ivPtzDownDirection;
    this.ivPtzLeftDirection = ivPtzLeftDirection;
    this.ivPtzRightDirection = ivPtzRightDirection;
    this.ivPtzUpDirection = ivPtzUpDirection;
    this.layoutFunctionControl = layoutFunctionControl;
    this.layoutPlayWnd = layoutPlayWnd;
    this.layoutVideoControl = layoutVideoControl;
    this.recordHoursRl = recordHoursRl;
    this.recordTv = recordTv;
    this.recordVideo = recordVideo;
    this.streamLevel = streamLevel;
    this.talkView = talkView;
    this.textVideoStat = textVideoStat;
    this.tvFinalCenter = tvFinalCenter;
    this.videomenu = videomenu;
    this.volumeCtrl = volumeCtrl;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, returning the single root
   * held since construction; repeated calls return the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. With a null parent
   * the inflater cannot build layout params for the root, so the root's layout_ attributes from
   * the XML are ignored until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityXmWifiCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXmWifiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater uses
    // parent only to create layout params for the root. Attaching is done separately below so that
    // root, not parent, is what gets passed to bind.
    View root = inflater.inflate(R.layout.activity_xm_wifi_camera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws a NullPointerException after inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so when attachToParent is true a missing view is reported only
    // once the root is already inside parent.
    return bind(root);
  }

  /**
   * Works for a root produced by any means, not only inflate, as long as the root is a
   * RelativeLayout and contains every required id. findViewById searches the root and all its
   * descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityXmWifiCameraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // A labeled block rather than nested ifs: each failed check breaks out to the shared error
    // path after the block, while the success path returns from inside it, so the code after the
    // block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both crop_img and
      // volume_ctrl were absent, the message would name crop_img only, and later views are never
      // searched.
      id = R.id.crop_img;
      ImageView cropImg = rootView.findViewById(id);
      if (cropImg == null) {
        break missingId;
      }

      id = R.id.current_time_tv;
      TextView currentTimeTv = rootView.findViewById(id);
      if (currentTimeTv == null) {
        break missingId;
      }

      id = R.id.full_back;
      ImageView fullBack = rootView.findViewById(id);
      if (fullBack == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = rootView.findViewById(id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.full_talk;
      ImageView fullTalk = rootView.findViewById(id);
      if (fullTalk == null) {
        break missingId;
      }

      id = R.id.full_video_cloud_ctrl;
      RelativeLayout fullVideoCloudCtrl = rootView.findViewById(id);
      if (fullVideoCloudCtrl == null) {
        break missingId;
      }

      id = R.id.full_video_cloud_ctrl_down;
      ImageView fullVideoCloudCtrlDown = rootView.findViewById(id);
      if (fullVideoCloudCtrlDown == null) {
        break missingId;
      }

      id = R.id.full_video_cloud_ctrl_left;
      ImageView fullVideoCloudCtrlLeft = rootView.findViewById(id);
      if (fullVideoCloudCtrlLeft == null) {
        break missingId;
      }

      id = R.id.full_video_cloud_ctrl_right;
      ImageView fullVideoCloudCtrlRight = rootView.findViewById(id);
      if (fullVideoCloudCtrlRight == null) {
        break missingId;
      }

      id = R.id.full_video_cloud_ctrl_up;
      ImageView fullVideoCloudCtrlUp = rootView.findViewById(id);
      if (fullVideoCloudCtrlUp == null) {
        break missingId;
      }

      id = R.id.funVideoView;
      FunVideoView funVideoView = rootView.findViewById(id);
      if (funVideoView == null) {
        break missingId;
      }

      id = R.id.func_turn;
      TextView funcTurn = rootView.findViewById(id);
      if (funcTurn == null) {
        break missingId;
      }

      id = R.id.il_full_talk;
      InterceptLayout ilFullTalk = rootView.findViewById(id);
      if (ilFullTalk == null) {
        break missingId;
      }

      id = R.id.iv_play_status;
      ImageView ivPlayStatus = rootView.findViewById(id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.iv_ptz_down_direction;
      ImageView ivPtzDownDirection = rootView.findViewById(id);
      if (ivPtzDownDirection == null) {
        break missingId;
      }

      id = R.id.iv_ptz_left_direction;
      ImageView ivPtzLeftDirection = rootView.findViewById(id);
      if (ivPtzLeftDirection == null) {
        break missingId;
      }

      id = R.id.iv_ptz_right_direction;
      ImageView ivPtzRightDirection = rootView.findViewById(id);
      if (ivPtzRightDirection == null) {
        break missingId;
      }

      id = R.id.iv_ptz_up_direction;
      ImageView ivPtzUpDirection = rootView.findViewById(id);
      if (ivPtzUpDirection == null) {
        break missingId;
      }

      id = R.id.layoutFunctionControl;
      FrameLayout layoutFunctionControl = rootView.findViewById(id);
      if (layoutFunctionControl == null) {
        break missingId;
      }

      id = R.id.layoutPlayWnd;
      RelativeLayout layoutPlayWnd = rootView.findViewById(id);
      if (layoutPlayWnd == null) {
        break missingId;
      }

      id = R.id.layoutVideoControl;
      LinearLayout layoutVideoControl = rootView.findViewById(id);
      if (layoutVideoControl == null) {
        break missingId;
      }

      id = R.id.record_hours_rl;
      RelativeLayout recordHoursRl = rootView.findViewById(id);
      if (recordHoursRl == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = rootView.findViewById(id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.record_video;
      ImageView recordVideo = rootView.findViewById(id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.stream_level;
      TextView streamLevel = rootView.findViewById(id);
      if (streamLevel == null) {
        break missingId;
      }

      id = R.id.talk_view;
      TalkVoiceView talkView = rootView.findViewById(id);
      if (talkView == null) {
        break missingId;
      }

      id = R.id.textVideoStat;
      TextView textVideoStat = rootView.findViewById(id);
      if (textVideoStat == null) {
        break missingId;
      }

      id = R.id.tv_final_center;
      TextView tvFinalCenter = rootView.findViewById(id);
      if (tvFinalCenter == null) {
        break missingId;
      }

      id = R.id.videomenu;
      XMWifiCameraTitleBarView videomenu = rootView.findViewById(id);
      if (videomenu == null) {
        break missingId;
      }

      id = R.id.volume_ctrl;
      ImageView volumeCtrl = rootView.findViewById(id);
      if (volumeCtrl == null) {
        break missingId;
      }

      // The cast of rootView happens only after all 30 lookups succeed, so a root that has every
      // id but is not a RelativeLayout fails here with a ClassCastException instead of the
      // missing-view message.
      return new ActivityXmWifiCameraBinding((RelativeLayout) rootView, cropImg, currentTimeTv,
          fullBack, fullScreen, fullTalk, fullVideoCloudCtrl, fullVideoCloudCtrlDown,
          fullVideoCloudCtrlLeft, fullVideoCloudCtrlRight, fullVideoCloudCtrlUp, funVideoView,
          funcTurn, ilFullTalk, ivPlayStatus, ivPtzDownDirection, ivPtzLeftDirection,
          ivPtzRightDirection, ivPtzUpDirection, layoutFunctionControl, layoutPlayWnd,
          layoutVideoControl, recordHoursRl, recordTv, recordVideo, streamLevel, talkView,
          textVideoStat, tvFinalCenter, videomenu, volumeCtrl);
    }
    // Reached only by breaking out of the block. getResourceName turns the last id tried into its
    // package:type/entry form, so a missing crop_img is reported with a name ending in
    // id/crop_img.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on every field: no caller ever
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
