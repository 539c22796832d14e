/*
 * Looks up the views of the talkback_layout_robot_incall layout by id and keeps them in final
 * fields, so callers reach each one without searching the tree again. Both inflate methods build
 * the view tree from that layout resource and hand its root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind searches for thirty-one child ids in a fixed order.
 * It stops at the first id that is not found and throws a NullPointerException naming it;
 * otherwise it passes every view to the private constructor. The root itself must be a
 * RelativeLayout, because bind casts it to that type.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

import org.linphone.mediastream.video.display.GL2JNIView;

public final class TalkbackLayoutRobotIncallBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; it is the same view
   * object that was handed to bind.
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
  public final TextView downloadBandwith;

  @NonNull
  public final TextView ice;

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
  public final LinearLayout llBlank;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llIvJietingHangUp;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final TextView openText;

  @NonNull
  public final LinearLayout openbrakeLayout;

  @NonNull
  public final RelativeLayout rlRobotStatusContent;

  @NonNull
  public final ImageView speakerBut;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final TableLayout tlCallStats;

  @NonNull
  public final ImageView transBut;

  @NonNull
  public final LinearLayout transferLayout;

  @NonNull
  public final TextView transferText;

  @NonNull
  public final TextView txtHangUp;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView uploadBandwith;

  @NonNull
  public final SurfaceView videoCaptureSurface;

  @NonNull
  public final LinearLayout videoFrame;

  @NonNull
  public final TextView videoResolution;

  @NonNull
  public final TableRow videoResolutionLayout;

  @NonNull
  public final GL2JNIView videoSurface;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null; the constructor only stores the references and checks nothing.
   */
  private TalkbackLayoutRobotIncallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView capBut, @NonNull LinearLayout capLayout, @NonNull TextView capText,
      @NonNull TextView downloadBandwith, @NonNull TextView ice, @NonNull ImageView imgAudio,
      @NonNull ImageView ivCallQuality, @NonNull ImageView ivHangUp, @NonNull ImageView ivJieting,
      @NonNull RelativeLayout layoutBack, @NonNull LinearLayout llBlank, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llIvJietingHangUp, @NonNull ImageView openImage,
      @NonNull TextView openText, @NonNull LinearLayout openbrakeLayout,
      @NonNull RelativeLayout rlRobotStatusContent, @NonNull ImageView speakerBut,
      @NonNull LinearLayout speakerLayout, @NonNull TableLayout tlCallStats,
      @NonNull ImageView transBut, @NonNull LinearLayout transferLayout,
      @NonNull TextView transferText, @NonNull TextView txtHangUp, @NonNull TextView txtStatus,
      @NonNull TextView uploadBandwith, @NonNull SurfaceView videoCaptureSurface,
      @NonNull LinearLayout videoFrame, @NonNull TextView videoResolution,
      @NonNull TableRow videoResolutionLayout, @NonNull GL2JNIView videoSurface) {
    this.rootView = rootView;
    this.capBut = capBut;
    this.capLayout = capLayout;
    this.capText = capText;
    this.downloadBandwith = downloadBandwith;
    this.ice = ice;
    this.imgAudio = imgAudio;
    this.ivCallQuality = ivCallQuality;
    this.ivHangUp = ivHangUp;
    this.ivJieting = ivJieting;
    this.layoutBack = layoutBack;
    this.llBlank = llBlank;
    this.llBtn = llBtn;
    this.llIvJietingHangUp = llIvJietingHangUp;
    this.openImage = openImage;
    this.openText = openText;
    this.openbrakeLayout = openbrakeLayout;
    this.rlRobotStatusContent = rlRobotStatusContent;
    this.speakerBut = speakerBut;
    this.speakerLayout = speakerLayout;
    this.tlCallStats = tlCallStats;
    this.transBut = transBut;
    this.transferLayout = transferLayout;
    this.transferText = transferText;
    this.txtHangUp = txtHangUp;
    this.txtStatus = txtStatus;
    this.uploadBandwith = uploadBandwith;
    this.videoCaptureSurface = videoCaptureSurface;
    this.videoFrame = videoFrame;
    this.videoResolution = videoResolution;
    this.videoResolutionLayout = videoResolutionLayout;
    this.videoSurface = videoSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes are not turned
   * into LayoutParams and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static TalkbackLayoutRobotIncallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params that match the parent's type, but the
   * tree is never attached during inflation; attaching is done separately below, so both paths end
   * in the same bind call.
   */
  @NonNull
  public static TalkbackLayoutRobotIncallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talkback_layout_robot_incall, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      // The root is appended as the last child of parent and keeps the layout params made during
      // inflation.
      parent.addView(root);
    }
    // Every id is checked even for a freshly inflated tree, so a layout resource that lacks one of
    // these ids fails here rather than at first use.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout containing all the ids below. findViewById
   * searches the root and all its descendants, so nesting depth does not matter. If an id occurs
   * more than once, only one of those views is bound.
   */
  @NonNull
  public static TalkbackLayoutRobotIncallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which goes into the error message.
    int id;
    missingId: {
      // Worked case: if capBut is found but cap_layout is not, id still holds R.id.cap_layout at
      // the break, so the exception names cap_layout and no later id is searched.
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

      id = R.id.downloadBandwith;
      TextView downloadBandwith = rootView.findViewById(id);
      if (downloadBandwith == null) {
        break missingId;
      }

      id = R.id.ice;
      TextView ice = rootView.findViewById(id);
      if (ice == null) {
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

      id = R.id.ll_blank;
      LinearLayout llBlank = rootView.findViewById(id);
      if (llBlank == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_iv_jieting_hangUp;
      LinearLayout llIvJietingHangUp = rootView.findViewById(id);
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

      id = R.id.openbrake_layout;
      LinearLayout openbrakeLayout = rootView.findViewById(id);
      if (openbrakeLayout == null) {
        break missingId;
      }

      id = R.id.rl_robot_status_content;
      RelativeLayout rlRobotStatusContent = rootView.findViewById(id);
      if (rlRobotStatusContent == null) {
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

      id = R.id.tl_callStats;
      TableLayout tlCallStats = rootView.findViewById(id);
      if (tlCallStats == null) {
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

      id = R.id.txt_hang_up;
      TextView txtHangUp = rootView.findViewById(id);
      if (txtHangUp == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.uploadBandwith;
      TextView uploadBandwith = rootView.findViewById(id);
      if (uploadBandwith == null) {
        break missingId;
      }

      // findViewById casts to the declared local type, so a view with the right id but another
      // class throws ClassCastException at this assignment and never reaches the null check. Here
      // any SurfaceView passes, while videoSurface below must be a GL2JNIView.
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

      id = R.id.video_resolution;
      TextView videoResolution = rootView.findViewById(id);
      if (videoResolution == null) {
        break missingId;
      }

      id = R.id.video_resolution_layout;
      TableRow videoResolutionLayout = rootView.findViewById(id);
      if (videoResolutionLayout == null) {
        break missingId;
      }

      id = R.id.videoSurface;
      GL2JNIView videoSurface = rootView.findViewById(id);
      if (videoSurface == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView still throws
      // ClassCastException if the root is not a RelativeLayout, even though all children were
      // found.
      return new TalkbackLayoutRobotIncallBinding((RelativeLayout) rootView, capBut, capLayout,
          capText, downloadBandwith, ice, imgAudio, ivCallQuality, ivHangUp, ivJieting, layoutBack,
          llBlank, llBtn, llIvJietingHangUp, openImage, openText, openbrakeLayout,
          rlRobotStatusContent, speakerBut, speakerLayout, tlCallStats, transBut, transferLayout,
          transferText, txtHangUp, txtStatus, uploadBandwith, videoCaptureSurface, videoFrame,
          videoResolution, videoResolutionLayout, videoSurface);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns that
    // number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
