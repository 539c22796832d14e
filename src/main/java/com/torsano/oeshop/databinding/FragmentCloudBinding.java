/*
 * Binds the fragment_cloud layout: a RelativeLayout root with four ImageViews for down, left,
 * right and up, looked up by id. inflate creates the tree and always passes it to bind. bind stops
 * at the first id it cannot resolve and throws with that id's name. Otherwise the root and the
 * four views go to the private constructor and stay fixed in final fields.
 */
package com.torsano.oeshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsano.oeshop.R;

public final class FragmentCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four direction views follow the alphabetical order of their ids, which is also the order
   * bind checks them and the order the constructor takes them.
   */
  @NonNull
  public final ImageView videoCloudCtrlDown;

  @NonNull
  public final ImageView videoCloudCtrlLeft;

  @NonNull
  public final ImageView videoCloudCtrlRight;

  @NonNull
  public final ImageView videoCloudCtrlUp;

  /**
   * Parameter order must match the argument order in bind. All four views share the ImageView
   * type, so a swap would still compile and wire the wrong direction.
   */
  private FragmentCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView videoCloudCtrlDown, @NonNull ImageView videoCloudCtrlLeft,
      @NonNull ImageView videoCloudCtrlRight, @NonNull ImageView videoCloudCtrlUp) {
    this.rootView = rootView;
    this.videoCloudCtrlDown = videoCloudCtrlDown;
    this.videoCloudCtrlLeft = videoCloudCtrlLeft;
    this.videoCloudCtrlRight = videoCloudCtrlRight;
    this.videoCloudCtrlUp = videoCloudCtrlUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. It is added to parent below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that the break carries it. If video_cloud_ctrl_left is
      // missing, the message names it, and right and up are never checked.
      id = R.id.video_cloud_ctrl_down;
      ImageView videoCloudCtrlDown = rootView.findViewById(id);
      if (videoCloudCtrlDown == null) {
        break missingId;
      }

      id = R.id.video_cloud_ctrl_left;
      ImageView videoCloudCtrlLeft = rootView.findViewById(id);
      if (videoCloudCtrlLeft == null) {
        break missingId;
      }

      id = R.id.video_cloud_ctrl_right;
      ImageView videoCloudCtrlRight = rootView.findViewById(id);
      if (videoCloudCtrlRight == null) {
        break missingId;
      }

      id = R.id.video_cloud_ctrl_up;
      ImageView videoCloudCtrlUp = rootView.findViewById(id);
      if (videoCloudCtrlUp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentCloudBinding((RelativeLayout) rootView, videoCloudCtrlDown,
          videoCloudCtrlLeft, videoCloudCtrlRight, videoCloudCtrlUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
