/*
 * Binds the talkback_layout_incall_iq layout to typed fields, so callers can reach each image,
 * container and label directly. The inflate overloads inflate the layout and pass its root to
 * bind; bind can also be called on its own for a tree that already exists. bind resolves each id
 * in the order the fields are declared and stops with a NullPointerException that names the first
 * one missing. Only after every lookup succeeds does it call the private constructor.
 * iqRlIncallLayout is not looked up at all: it is the root view itself, so it can never be
 * reported missing.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

/**
 * Implements ViewBinding, and its constructor is private, so instances exist only through inflate
 * or bind.
 */
public final class TalkbackLayoutIncallIqBinding implements ViewBinding {
  /**
   * Points to the same object as iqRlIncallLayout, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iqIvIncallCameraIcon;

  @NonNull
  public final ImageView iqIvIncallHeadIcon;

  @NonNull
  public final ImageView iqIvIncallHeadIconVedio;

  @NonNull
  public final ImageView iqIvIncallMuteIcon;

  @NonNull
  public final ImageView iqIvIncallSpeakerIcon;

  @NonNull
  public final ImageView iqIvIncallVedioIcon;

  @NonNull
  public final LinearLayout iqLlIncallAnswer;

  @NonNull
  public final LinearLayout iqLlIncallCallHangUp;

  @NonNull
  public final LinearLayout iqLlIncallFunctionIcons;

  @NonNull
  public final LinearLayout iqLlIncallHeadVedio;

  @NonNull
  public final RelativeLayout iqRlIncallFunctionLayout;

  @NonNull
  public final RelativeLayout iqRlIncallHeadAudio;

  /**
   * Holds the root view rather than a child view. It is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout iqRlIncallLayout;

  @NonNull
  public final TextView iqTvIncallCallHangIn;

  @NonNull
  public final TextView iqTvIncallCallHangUp;

  @NonNull
  public final TextView iqTvIncallCallHangUpSpace;

  @NonNull
  public final TextView iqTvIncallCallName;

  @NonNull
  public final TextView iqTvIncallCallNameVedio;

  @NonNull
  public final TextView iqTvIncallCallTimeVedio;

  @NonNull
  public final TextView iqTvIncallCallTip;

  @NonNull
  public final TextView iqTvIncallCallType;

  @NonNull
  public final TextView iqTvIncallChangeToAudio;

  /**
   * Stores references only. All presence checks have already happened in bind before this runs.
   */
  private TalkbackLayoutIncallIqBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iqIvIncallCameraIcon, @NonNull ImageView iqIvIncallHeadIcon,
      @NonNull ImageView iqIvIncallHeadIconVedio, @NonNull ImageView iqIvIncallMuteIcon,
      @NonNull ImageView iqIvIncallSpeakerIcon, @NonNull ImageView iqIvIncallVedioIcon,
      @NonNull LinearLayout iqLlIncallAnswer, @NonNull LinearLayout iqLlIncallCallHangUp,
      @NonNull LinearLayout iqLlIncallFunctionIcons, @NonNull LinearLayout iqLlIncallHeadVedio,
      @NonNull RelativeLayout iqRlIncallFunctionLayout, @NonNull RelativeLayout iqRlIncallHeadAudio,
      @NonNull RelativeLayout iqRlIncallLayout, @NonNull TextView iqTvIncallCallHangIn,
      @NonNull TextView iqTvIncallCallHangUp, @NonNull TextView iqTvIncallCallHangUpSpace,
      @NonNull TextView iqTvIncallCallName, @NonNull TextView iqTvIncallCallNameVedio,
      @NonNull TextView iqTvIncallCallTimeVedio, @NonNull TextView iqTvIncallCallTip,
      @NonNull TextView iqTvIncallCallType, @NonNull TextView iqTvIncallChangeToAudio) {
    this.rootView = rootView;
    this.iqIvIncallCameraIcon = iqIvIncallCameraIcon;
    this.iqIvIncallHeadIcon = iqIvIncallHeadIcon;
    this.iqIvIncallHeadIconVedio = iqIvIncallHeadIconVedio;
    this.iqIvIncallMuteIcon = iqIvIncallMuteIcon;
    this.iqIvIncallSpeakerIcon = iqIvIncallSpeakerIcon;
    this.iqIvIncallVedioIcon = iqIvIncallVedioIcon;
    this.iqLlIncallAnswer = iqLlIncallAnswer;
    this.iqLlIncallCallHangUp = iqLlIncallCallHangUp;
    this.iqLlIncallFunctionIcons = iqLlIncallFunctionIcons;
    this.iqLlIncallHeadVedio = iqLlIncallHeadVedio;
    this.iqRlIncallFunctionLayout = iqRlIncallFunctionLayout;
    this.iqRlIncallHeadAudio = iqRlIncallHeadAudio;
    this.iqRlIncallLayout = iqRlIncallLayout;
    this.iqTvIncallCallHangIn = iqTvIncallCallHangIn;
    this.iqTvIncallCallHangUp = iqTvIncallCallHangUp;
    this.iqTvIncallCallHangUpSpace = iqTvIncallCallHangUpSpace;
    this.iqTvIncallCallName = iqTvIncallCallName;
    this.iqTvIncallCallNameVedio = iqTvIncallCallNameVedio;
    this.iqTvIncallCallTimeVedio = iqTvIncallCallTimeVedio;
    this.iqTvIncallCallTip = iqTvIncallCallTip;
    this.iqTvIncallCallType = iqTvIncallCallType;
    this.iqTvIncallChangeToAudio = iqTvIncallChangeToAudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The object returned here is identical to iqRlIncallLayout.
    return rootView;
  }

  /**
   * Uses a null parent, so the layout_ attributes on the root element are not applied and the view
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static TalkbackLayoutIncallIqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkbackLayoutIncallIqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. With true, inflate would return the parent, and bind
    // would then search and cast the parent instead of this layout's root. Giving parent still
    // lets the root's layout params match that parent's type.
    View root = inflater.inflate(R.layout.talkback_layout_incall_iq, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated view still goes through bind, so a layout that lacks one of the ids fails
    // here with a NullPointerException naming it.
    return bind(root);
  }

  /**
   * There are twenty-one findViewById lookups, and each one searches rootView and its descendants.
   * For example, if iq_iv_incall_mute_icon is the first id not found, the three earlier image
   * lookups pass, the fourth one breaks out, and the seventeen later ids are never searched.
   */
  @NonNull
  public static TalkbackLayoutIncallIqBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break leaves the labeled block with id still set to the value that failed. This
    // replaces twenty-one levels of nested ifs.
    missingId: {
      id = R.id.iq_iv_incall_camera_icon;
      ImageView iqIvIncallCameraIcon = rootView.findViewById(id);
      if (iqIvIncallCameraIcon == null) {
        break missingId;
      }

      id = R.id.iq_iv_incall_head_icon;
      ImageView iqIvIncallHeadIcon = rootView.findViewById(id);
      if (iqIvIncallHeadIcon == null) {
        break missingId;
      }

      id = R.id.iq_iv_incall_head_icon_vedio;
      ImageView iqIvIncallHeadIconVedio = rootView.findViewById(id);
      if (iqIvIncallHeadIconVedio == null) {
        break missingId;
      }

      id = R.id.iq_iv_incall_mute_icon;
      ImageView iqIvIncallMuteIcon = rootView.findViewById(id);
      if (iqIvIncallMuteIcon == null) {
        break missingId;
      }

      id = R.id.iq_iv_incall_speaker_icon;
      ImageView iqIvIncallSpeakerIcon = rootView.findViewById(id);
      if (iqIvIncallSpeakerIcon == null) {
        break missingId;
      }

      id = R.id.iq_iv_incall_vedio_icon;
      ImageView iqIvIncallVedioIcon = rootView.findViewById(id);
      if (iqIvIncallVedioIcon == null) {
        break missingId;
      }

      id = R.id.iq_ll_incall_answer;
      LinearLayout iqLlIncallAnswer = rootView.findViewById(id);
      if (iqLlIncallAnswer == null) {
        break missingId;
      }

      id = R.id.iq_ll_incall_call_hang_up;
      LinearLayout iqLlIncallCallHangUp = rootView.findViewById(id);
      if (iqLlIncallCallHangUp == null) {
        break missingId;
      }

      id = R.id.iq_ll_incall_function_icons;
      LinearLayout iqLlIncallFunctionIcons = rootView.findViewById(id);
      if (iqLlIncallFunctionIcons == null) {
        break missingId;
      }

      id = R.id.iq_ll_incall_head_vedio;
      LinearLayout iqLlIncallHeadVedio = rootView.findViewById(id);
      if (iqLlIncallHeadVedio == null) {
        break missingId;
      }

      id = R.id.iq_rl_incall_function_layout;
      RelativeLayout iqRlIncallFunctionLayout = rootView.findViewById(id);
      if (iqRlIncallFunctionLayout == null) {
        break missingId;
      }

      id = R.id.iq_rl_incall_head_audio;
      RelativeLayout iqRlIncallHeadAudio = rootView.findViewById(id);
      if (iqRlIncallHeadAudio == null) {
        break missingId;
      }

      // The root is used directly here, without findViewById. Because of this, the cast runs in
      // the middle of the lookups: a root that is not a RelativeLayout throws ClassCastException
      // at this point, even before the text views are checked.
      RelativeLayout iqRlIncallLayout = (RelativeLayout) rootView;

      id = R.id.iq_tv_incall_call_hang_in;
      TextView iqTvIncallCallHangIn = rootView.findViewById(id);
      if (iqTvIncallCallHangIn == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_call_hang_up;
      TextView iqTvIncallCallHangUp = rootView.findViewById(id);
      if (iqTvIncallCallHangUp == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_call_hang_up_space;
      TextView iqTvIncallCallHangUpSpace = rootView.findViewById(id);
      if (iqTvIncallCallHangUpSpace == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_call_name;
      TextView iqTvIncallCallName = rootView.findViewById(id);
      if (iqTvIncallCallName == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_call_name_vedio;
      TextView iqTvIncallCallNameVedio = rootView.findViewById(id);
      if (iqTvIncallCallNameVedio == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_call_time_vedio;
      TextView iqTvIncallCallTimeVedio = rootView.findViewById(id);
      if (iqTvIncallCallTimeVedio == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_call_tip;
      TextView iqTvIncallCallTip = rootView.findViewById(id);
      if (iqTvIncallCallTip == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_call_type;
      TextView iqTvIncallCallType = rootView.findViewById(id);
      if (iqTvIncallCallType == null) {
        break missingId;
      }

      id = R.id.iq_tv_incall_change_to_audio;
      TextView iqTvIncallChangeToAudio = rootView.findViewById(id);
      if (iqTvIncallChangeToAudio == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again here and is the same
      // object as iqRlIncallLayout, so the two fields end up identical.
      return new TalkbackLayoutIncallIqBinding((RelativeLayout) rootView, iqIvIncallCameraIcon,
          iqIvIncallHeadIcon, iqIvIncallHeadIconVedio, iqIvIncallMuteIcon, iqIvIncallSpeakerIcon,
          iqIvIncallVedioIcon, iqLlIncallAnswer, iqLlIncallCallHangUp, iqLlIncallFunctionIcons,
          iqLlIncallHeadVedio, iqRlIncallFunctionLayout, iqRlIncallHeadAudio, iqRlIncallLayout,
          iqTvIncallCallHangIn, iqTvIncallCallHangUp, iqTvIncallCallHangUpSpace, iqTvIncallCallName,
          iqTvIncallCallNameVedio, iqTvIncallCallTimeVedio, iqTvIncallCallTip, iqTvIncallCallType,
          iqTvIncallChangeToAudio);
    }
    // Converts the numeric id into a name such as
    // "com.torsano.oeshop:id/iq_tv_incall_call_tip", so the message points to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
