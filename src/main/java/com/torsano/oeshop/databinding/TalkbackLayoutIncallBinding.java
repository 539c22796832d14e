/*
 * Holds typed references to the views of the talkback_layout_incall layout, so callers can reach
 * each button, label, container and video surface without repeated lookups. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and pass its root to bind.
 * They can also call bind directly on a view tree that already exists. bind looks up every id and
 * stops at the first one it cannot find. Only when all are present does it build the object
 * through the private constructor, so every public field is set once and is non-null. The fields
 * are final, but the views they point to still belong to the hierarchy under the root.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import org.linphone.mediastream.video.display.GL2JNIView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the layout root
 * through getRoot. The constructor is private, so instances come only from the static inflate and
 * bind methods.
 */
public final class TalkbackLayoutIncallBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's top element must be one.
   * Otherwise a ClassCastException is thrown, and only after every id lookup has already
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView capBut;

  @NonNull
  public final LinearLayout capLayout;

  @NonNull
  public final TextView capText;

  @NonNull
  public final ImageView changeToVoice;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView ivCallQuality;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivJieting;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout llIvJietingHangUp;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final TextView openText;

  @NonNull
  public final LinearLayout opendoorLayout;

  @NonNull
  public final RelativeLayout rlIncallTitle;

  @NonNull
  public final RelativeLayout rlTitleUnit;

  @NonNull
  public final ImageView speakerBut;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final TextView speakerText;

  @NonNull
  public final ImageView transBut;

  @NonNull
  public final LinearLayout transferLayout;

  @NonNull
  public final TextView transferText;

  @NonNull
  public final TextView tvTitleBuild;

  @NonNull
  public final TextView tvTitleDoorName;

  @NonNull
  public final TextView tvTitleUnit;

  @NonNull
  public final TextView txtStatus;

  /**
   * This plain SurfaceView is a separate view with its own id from videoSurface below, which is a
   * GL2JNIView from the linphone media stream library.
   */
  @NonNull
  public final SurfaceView videoCaptureSurface;

  @NonNull
  public final LinearLayout videoFrame;

  @NonNull
  public final GL2JNIView videoSurface;

  /**
   * Only stores the references it is given and runs no lookups or checks of its own. It relies on
   * bind having found every view first.
   */
  private TalkbackLayoutIncallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView capBut,
      @NonNull LinearLayout capLayout, @NonNull TextView capText, @NonNull ImageView changeToVoice,
      @NonNull ImageView imgAudio, @NonNull ImageView ivCallQuality, @NonNull ImageView ivHangUp,
      @NonNull ImageView ivJieting, @NonNull RelativeLayout layoutBack, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout llIvJietingHangUp, @NonNull ImageView openImage,
      @NonNull TextView openText, @NonNull LinearLayout opendoorLayout,
      @NonNull RelativeLayout rlIncallTitle, @NonNull RelativeLayout rlTitleUnit,
      @NonNull ImageView speakerBut, @NonNull LinearLayout speakerLayout,
      @NonNull TextView speakerText, @NonNull ImageView transBut,
      @NonNull LinearLayout transferLayout, @NonNull TextView transferText,
      @NonNull TextView tvTitleBuild, @NonNull TextView tvTitleDoorName,
      @NonNull TextView tvTitleUnit, @NonNull TextView txtStatus,
      @NonNull SurfaceView videoCaptureSurface, @NonNull LinearLayout videoFrame,
      @NonNull GL2JNIView videoSurface) {
    this.rootView = rootView;
    this.capBut = capBut;
    this.capLayout = capLayout;
    this.capText = capText;
    this.changeToVoice = changeToVoice;
    this.imgAudio = imgAudio;
    this.ivCallQuality = ivCallQuality;
    this.ivHangUp = ivHangUp;
    this.ivJieting = ivJieting;
    this.layoutBack = layoutBack;
    this.llBtn = llBtn;
    this.llIvJietingHangUp = llIvJietingHangUp;
    this.openImage = openImage;
    this.openText = openText;
    this.opendoorLayout = opendoorLayout;
    this.rlIncallTitle = rlIncallTitle;
    this.rlTitleUnit = rlTitleUnit;
    this.speakerBut = speakerBut;
    this.speakerLayout = speakerLayout;
    this.speakerText = speakerText;
    this.transBut = transBut;
    this.transferLayout = transferLayout;
    this.transferText = transferText;
    this.tvTitleBuild = tvTitleBuild;
    this.tvTitleDoorName = tvTitleDoorName;
    this.tvTitleUnit = tvTitleUnit;
    this.txtStatus = txtStatus;
    this.videoCaptureSurface = videoCaptureSurface;
    this.videoFrame = videoFrame;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, so changes made through it show
    // in the displayed hierarchy.
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_ attributes on the layout's root element have no parent
   * type to be resolved against, and the new view is left unattached until the caller adds it.
   */
  @NonNull
  public static TalkbackLayoutIncallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkbackLayoutIncallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout root, and bind would then search and cast the wrong view. Passing parent still
    // lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.talkback_layout_incall, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. The
    // root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated view goes through bind, so a layout that lacks any of the ids fails
    // right here with a NullPointerException that names the id.
    return bind(root);
  }

  /**
   * Checks each required id in the order the fields are declared, using findViewById, which
   * searches rootView and all its descendants. For example, if cap_layout and cap_text are both
   * absent, capBut is found, the cap_layout check breaks out first, and the exception names
   * cap_layout; cap_text is never looked up.
   */
  @NonNull
  public static TalkbackLayoutIncallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block stands in for deeply nested ifs. Each break jumps to the code after the
    // block, and at that point id still holds the value of the lookup that failed.
    missingId: {
      id = R.id.capBut;
      ImageView capBut = rootView.findViewById(id);
      if (capBut == null) {
        break missingId;
      }

      id = R.id.cap_layout;
      LinearLayout capLayout = rootView.findViewById(id);
      if (capLayout == null) {
        break missingId;
      }

      id = R.id.cap_text;
      TextView capText = rootView.findViewById(id);
      if (capText == null) {
        break missingId;
      }

      id = R.id.change_to_voice;
      ImageView changeToVoice = rootView.findViewById(id);
      if (changeToVoice == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = rootView.findViewById(id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.iv_callQuality;
      ImageView ivCallQuality = rootView.findViewById(id);
      if (ivCallQuality == null) {
        break missingId;
      }

      id = R.id.iv_hang_up;
      ImageView ivHangUp = rootView.findViewById(id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.iv_jieting;
      ImageView ivJieting = rootView.findViewById(id);
      if (ivJieting == null) {
        break missingId;
      }

      id = R.id.layout_back;
      RelativeLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_iv_jieting_hangUp;
      RelativeLayout llIvJietingHangUp = rootView.findViewById(id);
      if (llIvJietingHangUp == null) {
        break missingId;
      }

      id = R.id.open_image;
      ImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = rootView.findViewById(id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.opendoor_layout;
      LinearLayout opendoorLayout = rootView.findViewById(id);
      if (opendoorLayout == null) {
        break missingId;
      }

      id = R.id.rl_incall_title;
      RelativeLayout rlIncallTitle = rootView.findViewById(id);
      if (rlIncallTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_unit;
      RelativeLayout rlTitleUnit = rootView.findViewById(id);
      if (rlTitleUnit == null) {
        break missingId;
      }

      id = R.id.speakerBut;
      ImageView speakerBut = rootView.findViewById(id);
      if (speakerBut == null) {
        break missingId;
      }

      id = R.id.speaker_layout;
      LinearLayout speakerLayout = rootView.findViewById(id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.speaker_text;
      TextView speakerText = rootView.findViewById(id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.transBut;
      ImageView transBut = rootView.findViewById(id);
      if (transBut == null) {
        break missingId;
      }

      id = R.id.transfer_layout;
      LinearLayout transferLayout = rootView.findViewById(id);
      if (transferLayout == null) {
        break missingId;
      }

      id = R.id.transfer_text;
      TextView transferText = rootView.findViewById(id);
      if (transferText == null) {
        break missingId;
      }

      id = R.id.tv_title_build;
      TextView tvTitleBuild = rootView.findViewById(id);
      if (tvTitleBuild == null) {
        break missingId;
      }

      id = R.id.tv_title_door_name;
      TextView tvTitleDoorName = rootView.findViewById(id);
      if (tvTitleDoorName == null) {
        break missingId;
      }

      id = R.id.tv_title_unit;
      TextView tvTitleUnit = rootView.findViewById(id);
      if (tvTitleUnit == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.videoCaptureSurface;
      SurfaceView videoCaptureSurface = rootView.findViewById(id);
      if (videoCaptureSurface == null) {
        break missingId;
      }

      id = R.id.video_frame;
      LinearLayout videoFrame = rootView.findViewById(id);
      if (videoFrame == null) {
        break missingId;
      }

      // findViewById is generic, so its result is cast to GL2JNIView when assigned. An id attached
      // to a view of another class therefore throws ClassCastException here instead of being
      // reported as missing.
      id = R.id.videoSurface;
      GL2JNIView videoSurface = rootView.findViewById(id);
      if (videoSurface == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups found a view. The cast here is the one that
      // requires the root to be a RelativeLayout.
      return new TalkbackLayoutIncallBinding((RelativeLayout) rootView, capBut, capLayout, capText,
          changeToVoice, imgAudio, ivCallQuality, ivHangUp, ivJieting, layoutBack, llBtn,
          llIvJietingHangUp, openImage, openText, opendoorLayout, rlIncallTitle, rlTitleUnit,
          speakerBut, speakerLayout, speakerText, transBut, transferLayout, transferText,
          tvTitleBuild, tvTitleDoorName, tvTitleUnit, txtStatus, videoCaptureSurface, videoFrame,
          videoSurface);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.torsano.oeshop:id/cap_text", so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
