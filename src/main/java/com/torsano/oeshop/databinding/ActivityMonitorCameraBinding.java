/*
 * Binds the activity_monitor_camera layout to typed fields for eight child views under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind fetches each
 * child by ID in a fixed order, and as soon as one lookup returns null it stops and throws a
 * NullPointerException carrying that ID's resource name. A returned binding therefore has all
 * eight fields non-null.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class ActivityMonitorCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackPortrait;

  @NonNull
  public final ImageView ivCameraFull;

  @NonNull
  public final ImageView ivCameraSnap;

  @NonNull
  public final ImageView ivCameraSnapFull;

  @NonNull
  public final LinearLayout llCameraBtn;

  @NonNull
  public final TextView tvCameraMsg;

  @NonNull
  public final TextView tvVideoSecond;

  @NonNull
  public final VideoView vvCamera;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityMonitorCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackPortrait, @NonNull ImageView ivCameraFull,
      @NonNull ImageView ivCameraSnap, @NonNull ImageView ivCameraSnapFull,
      @NonNull LinearLayout llCameraBtn, @NonNull TextView tvCameraMsg,
      @NonNull TextView tvVideoSecond, @NonNull VideoView vvCamera) {
    this.rootView = rootView;
    this.ivBackPortrait = ivBackPortrait;
    this.ivCameraFull = ivCameraFull;
    this.ivCameraSnap = ivCameraSnap;
    this.ivCameraSnapFull = ivCameraSnapFull;
    this.llCameraBtn = llCameraBtn;
    this.tvCameraMsg = tvCameraMsg;
    this.tvVideoSecond = tvVideoSecond;
    this.vvCamera = vvCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_monitor_camera, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorCameraBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first child that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_back_portrait;
      ImageView ivBackPortrait = rootView.findViewById(id);
      if (ivBackPortrait == null) {
        break missingId;
      }

      id = R.id.iv_camera_full;
      ImageView ivCameraFull = rootView.findViewById(id);
      if (ivCameraFull == null) {
        break missingId;
      }

      // If the first two lookups succeed and this one returns null, the break leaves id equal to
      // R.id.iv_camera_snap. The message then reads "Missing required view with ID: " followed by
      // a name ending in ":id/iv_camera_snap", and the views after it are never checked.
      id = R.id.iv_camera_snap;
      ImageView ivCameraSnap = rootView.findViewById(id);
      if (ivCameraSnap == null) {
        break missingId;
      }

      id = R.id.iv_camera_snap_full;
      ImageView ivCameraSnapFull = rootView.findViewById(id);
      if (ivCameraSnapFull == null) {
        break missingId;
      }

      id = R.id.ll_camera_btn;
      LinearLayout llCameraBtn = rootView.findViewById(id);
      if (llCameraBtn == null) {
        break missingId;
      }

      id = R.id.tv_camera_msg;
      TextView tvCameraMsg = rootView.findViewById(id);
      if (tvCameraMsg == null) {
        break missingId;
      }

      id = R.id.tv_video_second;
      TextView tvVideoSecond = rootView.findViewById(id);
      if (tvVideoSecond == null) {
        break missingId;
      }

      id = R.id.vv_camera;
      VideoView vvCamera = rootView.findViewById(id);
      if (vvCamera == null) {
        break missingId;
      }

      // The root cast comes after all lookups and throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      return new ActivityMonitorCameraBinding((RelativeLayout) rootView, ivBackPortrait,
          ivCameraFull, ivCameraSnap, ivCameraSnapFull, llCameraBtn, tvCameraMsg, tvVideoSecond,
          vvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
