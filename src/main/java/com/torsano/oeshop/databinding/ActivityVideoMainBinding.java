/*
 * Binds the activity_video_main layout, whose root is a RelativeLayout, to twenty-eight typed
 * child-view fields. These include a FunVideoView player, a TalkVoiceView, an InterceptLayout, a
 * TitleBarView, two sets of four direction images, and various text and image controls. inflate
 * builds the tree from the layout resource and forwards it to bind. bind resolves every child by
 * id in a fixed order and passes them all to the private constructor in one call. The instance
 * holds only references, so its views belong to the tree it was bound to.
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
import com.torsano.oeshop.component.video.view.TitleBarView;

public final class ActivityVideoMainBinding implements ViewBinding {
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

  /**
   * Container for the four full_video_cloud_ctrl_* images that follow. bind looks it up before
   * them, so if the container is absent its id is the one reported, even when the images are gone
   * too.
   */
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
   * Player view from the funsdk support package. Like every field, bind guarantees it is non-null,
   * but nothing here touches its playback state.
   */
  @NonNull
  public final FunVideoView funVideoView;

  @NonNull
  public final TextView funcTurn;

  @NonNull
  public final InterceptLayout ilFullTalk;

  /**
   * The iv_ptz_* images are a second set of up, down, left and right controls with ids distinct
   * from the full_video_cloud_ctrl_* set, and bind looks them up independently.
   */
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

  /**
   * TalkVoiceView comes from the com.belvilix.activity package rather than the app's component
   * packages, yet bind still requires a view of that type under talk_view.
   */
  @NonNull
  public final TalkVoiceView talkView;

  @NonNull
  public final TextView textVideoStat;

  @NonNull
  public final TitleBarView videomenu;

  @NonNull
  public final ImageView volumeCtrl;

  /**
   * Takes the root plus all twenty-eight children in declaration order. The argument order in
   * bind's constructor call must match this list position for position: many neighbours share
   * ImageView or TextView, so a swap would still compile but bind the wrong view.
   */
  private ActivityVideoMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cropImg,
      @NonNull TextView currentTimeTv, @NonNull ImageView fullBack, @NonNull ImageView fullScreen,
      @NonNull ImageView fullTalk, @NonNull RelativeLayout fullVideoCloudCtrl,
      @NonNull ImageView fullVideoCloudCtrlDown, @NonNull ImageView fullVideoCloudCtrlLeft,
      @NonNull ImageView fullVideoCloudCtrlRight, @NonNull ImageView fullVideoCloudCtrlUp,
      @NonNull FunVideoView funVideoView, @NonNull TextView funcTurn,
      @NonNull InterceptLayout ilFullTalk, @NonNull ImageView ivPtzDownDirection,
      @NonNull ImageView ivPtzLeftDirection, @NonNull ImageView ivPtzRightDirection,
      @NonNull ImageView ivPtzUpDirection, @NonNull FrameLayout layoutFunctionControl,
      @NonNull RelativeLayout layoutPlayWnd, @NonNull LinearLayout layoutVideoControl,
      @NonNull RelativeLayout recordHoursRl, @NonNull TextView recordTv,
      @NonNull ImageView recordVideo, @NonNull TextView streamLevel, @NonNull TalkVoiceView talkView,
      @NonNull TextView textVideoStat, @NonNull TitleBarView videomenu,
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
    this.videomenu = videomenu;
    this.volumeCtrl = volumeCtrl;
  }

  /**
   * Returns the RelativeLayout the binding was built on, which the caller must place itself when
   * attachToParent was false.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and the caller receives a detached
    // RelativeLayout through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attachToParent is true, because with true the
    // inflater would return the parent instead of the layout root and bind would check the wrong
    // view. addView then attaches the root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // All twenty-eight guarded lookups share this block. Any null result breaks straight to the
    // throw after it, and the single return inside is the only way out on success.
    missingId: {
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
      // A view found under talk_view that is not a TalkVoiceView fails with ClassCastException at
      // this assignment, a case the missing-view message below never reports.
      TalkVoiceView talkView = rootView.findViewById(id);
      if (talkView == null) {
        break missingId;
      }

      id = R.id.textVideoStat;
      TextView textVideoStat = rootView.findViewById(id);
      if (textVideoStat == null) {
        break missingId;
      }

      id = R.id.videomenu;
      TitleBarView videomenu = rootView.findViewById(id);
      if (videomenu == null) {
        break missingId;
      }

      // volume_ctrl is the last lookup, so reaching the return means all twenty-eight ids resolved
      // to views of their declared types.
      id = R.id.volume_ctrl;
      ImageView volumeCtrl = rootView.findViewById(id);
      if (volumeCtrl == null) {
        break missingId;
      }

      // The root is cast, not looked up. Calling bind on a view that is not a RelativeLayout
      // throws ClassCastException here, only after every child lookup has succeeded.
      return new ActivityVideoMainBinding((RelativeLayout) rootView, cropImg, currentTimeTv,
          fullBack, fullScreen, fullTalk, fullVideoCloudCtrl, fullVideoCloudCtrlDown,
          fullVideoCloudCtrlLeft, fullVideoCloudCtrlRight, fullVideoCloudCtrlUp, funVideoView,
          funcTurn, ilFullTalk, ivPtzDownDirection, ivPtzLeftDirection, ivPtzRightDirection,
          ivPtzUpDirection, layoutFunctionControl, layoutPlayWnd, layoutVideoControl, recordHoursRl,
          recordTv, recordVideo, streamLevel, talkView, textVideoStat, videomenu, volumeCtrl);
    }
    // id holds the value from the last assignment before the break, so the message names the first
    // id in lookup order that was not found. For example, it names crop_img when the tree lacks
    // crop_img, whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
