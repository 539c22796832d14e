/*
 * Binds R.layout.fragment_video_detail: a FrameLayout root holding a cover ImageView, a
 * DetailVideoPlayer and a FragmentContainerView. inflate builds the tree and calls bind, which
 * requires all three views by id and passes them to the private constructor. The container is
 * stored only as a view; this class adds no fragment to it.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Held as DetailVideoPlayer, so the element with this id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final DetailVideoPlayer playerDetail;

  @NonNull
  public final FragmentContainerView videoAdvMask;

  private FragmentVideoDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull DetailVideoPlayer playerDetail, @NonNull FragmentContainerView videoAdvMask) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerDetail = playerDetail;
    this.videoAdvMask = videoAdvMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens below, so bind gets
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerDetail;
      DetailVideoPlayer playerDetail = rootView.findViewById(id);
      if (playerDetail == null) {
        break missingId;
      }

      id = R.id.videoAdvMask;
      // Looked up last, so when several views are missing the message names the first absent one
      // in the order ivCover, playerDetail, videoAdvMask.
      FragmentContainerView videoAdvMask = rootView.findViewById(id);
      if (videoAdvMask == null) {
        break missingId;
      }

      return new FragmentVideoDetailBinding((FrameLayout) rootView, ivCover, playerDetail,
          videoAdvMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
