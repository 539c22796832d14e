/*
 * Binds R.layout.fragment_video_detail_list, a FrameLayout root with one DetailVideoPlayer exposed
 * as playDetail. inflate creates the tree, and bind requires that one view, so the labelled block
 * holds a single lookup.
 */
package com.ex.videosdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ex.videosdk.R;
import com.ex.videosdk.ui.view.videoplayer.DetailVideoPlayer;

public final class FragmentVideoDetailListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DetailVideoPlayer playDetail;

  private FragmentVideoDetailListBinding(@NonNull FrameLayout rootView,
      @NonNull DetailVideoPlayer playDetail) {
    this.rootView = rootView;
    this.playDetail = playDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflate is detached: with no parent, the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_detail_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.playDetail;
      DetailVideoPlayer playDetail = rootView.findViewById(id);
      if (playDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a FrameLayout, even
      // when the player was found.
      return new FragmentVideoDetailListBinding((FrameLayout) rootView, playDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with no view of id playDetail, id still holds R.id.playDetail and the message ends
    // with id/playDetail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
