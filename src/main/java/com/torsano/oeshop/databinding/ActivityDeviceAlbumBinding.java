/*
 * Inflates or wraps the device album layout and holds its container, back image, two relative
 * layouts and four text views as typed fields. Both inflate overloads hand the inflated root to
 * bind, which checks eight IDs one after another and stops at the first one missing. Only when
 * every lookup succeeds is a binding built, so each public field is non-null for the binding's
 * whole life.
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

import com.torsano.oeshop.R;

public final class ActivityDeviceAlbumBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns this same instance, and bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDeviceAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RelativeLayout rlWifiCamera;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCatEyeTitle;

  @NonNull
  public final TextView tvSd;

  @NonNull
  public final TextView tvVideo;

  private ActivityDeviceAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDeviceAlbum, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitleBar, @NonNull RelativeLayout rlWifiCamera,
      @NonNull TextView tvAlbum, @NonNull TextView tvCatEyeTitle, @NonNull TextView tvSd,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.flDeviceAlbum = flDeviceAlbum;
    this.ivBack = ivBack;
    this.rlTitleBar = rlTitleBar;
    this.rlWifiCamera = rlWifiCamera;
    this.tvAlbum = tvAlbum;
    this.tvCatEyeTitle = tvCatEyeTitle;
    this.tvSd = tvSd;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and without container layout params; callers
    // set it as content or add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because attaching here would make the inflater return parent
    // rather than the layout root, and bind needs the layout root; the addView call below performs
    // the attach instead, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAlbumBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error after the labeled block can report exactly
    // which view was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null result breaks out; if both tv_sd and
      // tv_video were missing, only tv_sd would be reported because its check comes first.
      id = R.id.fl_device_album;
      FrameLayout flDeviceAlbum = rootView.findViewById(id);
      if (flDeviceAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = rootView.findViewById(id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_wifi_camera;
      RelativeLayout rlWifiCamera = rootView.findViewById(id);
      if (rlWifiCamera == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_cat_eye_title;
      TextView tvCatEyeTitle = rootView.findViewById(id);
      if (tvCatEyeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sd;
      TextView tvSd = rootView.findViewById(id);
      if (tvSd == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root that is not a LinearLayout,
      // even if all eight children were found.
      return new ActivityDeviceAlbumBinding((LinearLayout) rootView, flDeviceAlbum, ivBack,
          rlTitleBar, rlWifiCamera, tvAlbum, tvCatEyeTitle, tvSd, tvVideo);
    }
    // Only a break leads here, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
